/*
 * Shows a fixed list of reward items, each with an icon and a text. The list and the isMale flag
 * are set once in the constructor and there is no way to replace them, so the choice of icon for
 * the viewer is fixed for the life of the adapter. Each bind also sets the cell's end margin so
 * that space appears only between cells.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.image2.ImageLoader
import app.spine.dp as dpToPx
import com.cydanix.feature.common.bean.bean.dranolor.CpPkRewardItemBean
import com.cydanix.dranolor.dranolor_api.R

class PublicLiveCpPkRewardAdapter(
    private val context: Context,
    private val isMale: Boolean,
    private val rewardList: List<CpPkRewardItemBean>
) : RecyclerView.Adapter<PublicLiveCpPkRewardAdapter.CpPkRewardItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CpPkRewardItemHolder {
        return CpPkRewardItemHolder(
            LayoutInflater.from(context).inflate(
                R.layout.public_live_recycler_item_cppk_reward,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    override fun onBindViewHolder(holder: CpPkRewardItemHolder, position: Int) {
        val item = rewardList[position]
        (holder.rewardFrame.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // Both cases are written on every bind, so a recycled holder that once held the last
            // item gets its margin back. For example, with 3 items, positions 0 and 1 get 4dp and
            // position 2 gets 0. If the params are not RecyclerView.LayoutParams, the margin is
            // left as it is.
            marginEnd = if (position == rewardList.size - 1) 0 else 4.dpToPx()
        }
        // Non-male users see the alternative preview when one is provided
        ImageLoader.loadImage(
            holder.iconView,
            if (isMale.not() && item.gift_review_sex1.isNullish().not()) {
                // If isNullish reports the alternative as absent, or the viewer is male,
                // gift_review is used instead.
                item.gift_review_sex1
            } else {
                item.gift_review
            }
        )
        holder.contentView.text = item.content
    }

    class CpPkRewardItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and then reused on every bind.
         */
        val rewardFrame: FrameLayout = itemView.findViewById(R.id.fl_reward)
        val iconView: ImageView = itemView.findViewById(R.id.iv_reward)
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
    }
}
