/*
 * RecyclerView adapter for the song score list, where each row shows a member's avatar, a role
 * label, the nickname and three scores. setData replaces the member list. onBindViewHolder takes
 * the member at that position and fills the single item layout through bindItem. The adapter has
 * only one view type, so every holder it creates is an ItemHolder.
 */
package com.fennevik.ktv.score

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import im.zego.goenjoy.R
import app.image2.ImageLoader

class KtvScoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "KtvScoreAdapter"
    }

    private var members = ArrayList<Member>()

    /**
     * Scores above 10,000 are shown in units of ten thousand with one decimal and a W suffix,
     * formatted in the default locale. For example, 15,300 becomes 15,300 / 10,000 = 1.53, shown
     * as "1.5W", while exactly 10,000 stays "10000".
     */
    private fun formatScore(score: Long): String {
        return if (score > 10_000L)
            "%.1fW".format(score / 10_000f)
        else
            score.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, member: Member, position: Int) {
        ImageLoader.load(holder.avatar, member.avatar_url, isCircle = true)
        // Role 1 gets the lead-singer label and role 2 the sing-along label. Any other value
        // clears the text, so a recycled row never keeps an earlier label.
        if (member.role == 1) {
            holder.role.text = "领唱"
        } else if (member.role == 2) {
            holder.role.text = "跟唱"
        } else {
            holder.role.text = ""
        }
        holder.nickname.text = member.nickname
        // A null score is shown as 0. Each score is converted to Long before formatScore, so the W
        // threshold applies to all three columns in the same way.
        holder.popScore.text = formatScore(member.score_song?.toLong() ?: 0L)
        holder.guardScore.text = formatScore(member.score_guard?.toLong() ?: 0L)
        holder.noteScore.text = formatScore(member.score_note?.toLong() ?: 0L)
    }

    /**
     * Always 0, which matches the single layout inflated in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tt_ktv_score_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = item(position)
        // The type check always passes here, because onCreateViewHolder only creates ItemHolder.
        if (holder is ItemHolder) {
            bindItem(holder, member, position)
        }
    }

    override fun getItemCount(): Int {
        return members.size
    }

    fun setData(memberList: List<Member>?) {
        // Null input clears the list and skips the refresh call.
        members.clear()
        memberList?.let {
            members.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Plain indexing throws for a position outside the list, unlike the getOrNull lookup in
     * KtvMemberAvatarsAdapter.
     */
    private fun item(position: Int) : Member {
        return members[position]
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val role = itemView.findViewById<TextView>(R.id.tv_role)
        val nickname = itemView.findViewById<TextView>(R.id.tv_nickname)
        val popScore = itemView.findViewById<TextView>(R.id.tv_pop_score)
        val guardScore = itemView.findViewById<TextView>(R.id.tv_guard_score)
        val noteScore = itemView.findViewById<TextView>(R.id.tv_note_score)
    }
}
