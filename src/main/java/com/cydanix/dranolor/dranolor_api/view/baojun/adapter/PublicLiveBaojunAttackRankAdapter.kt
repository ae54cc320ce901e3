/*
 * Fills a RecyclerView with at most three ranked members, each row showing a circular avatar, a
 * nickname and a damage value. setData replaces the backing list and triggers a full rebind. The
 * view holder looks up its child views once, so onBindViewHolder only fills them in. The
 * showPercent flag is fixed at construction and decides whether a percent sign follows every
 * damage figure.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import app.image2.ImageLoader

class PublicLiveBaojunAttackRankAdapter(private val showPercent: Boolean = true) :
    RecyclerView.Adapter<PublicLiveBaojunAttackRankAdapter.BaojunAttackRankViewHolder>() {
    /**
     * Public and mutable: assigning or editing this list directly skips both the three-entry cap
     * and notifyDataSetChanged.
     */
    var members: ArrayList<Member> = arrayListOf()

    override fun onBindViewHolder(holder: BaojunAttackRankViewHolder, position: Int) {
        val member = members[position] ?: return
        ImageLoader.display(holder.getAvatarView(), member.avatar, isCircle = true)
        holder.getNicknameView().text = member.nickname
        // A null damage_value is shown as 0. For example, null with showPercent true gives "0%",
        // and 12 with showPercent false gives "12".
        holder.getDamageView().text = "${member.damage_value ?: 0}${if (showPercent) "%" else ""}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaojunAttackRankViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.public_live_baojun_rank_dlg_item, parent, false)
        return BaojunAttackRankViewHolder(view)
    }

    override fun getItemCount(): Int = members.size

    // Only the first three entries are shown
    fun setData(list: List<Member>) {
        // Clearing first means an empty input leaves the adapter empty rather than keeping the old
        // rows.
        this.members.clear()
        // A list of three or fewer is copied whole. A list of five keeps only indices 0 to 2,
        // copied out of the subList view.
        if (list.size <= 3) {
            this.members.addAll(list)
        } else {
            this.members.addAll(list.subList(0, 3))
        }
        notifyDataSetChanged()
    }

    class BaojunAttackRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var avatarView: ImageView
        private lateinit var nicknameView: TextView
        private lateinit var damageView: TextView

        /**
         * The lookups run once per holder, so rebinding a recycled row costs no further
         * findViewById calls.
         */
        init {
            avatarView = itemView.findViewById(R.id.iv_avatar)
            nicknameView = itemView.findViewById(R.id.tv_nickname)
            damageView = itemView.findViewById(R.id.tv_damage)
        }

        public fun getAvatarView(): ImageView {
            return avatarView
        }

        public fun getDamageView(): TextView {
            return damageView
        }

        public fun getNicknameView(): TextView {
            return nicknameView
        }
    }
}
