/*
 * Shows a list of ways to earn red packages, each row giving a description, a formatted reward, an
 * action button and an optional use limit. setData fills the list and redraws every row.
 * onBindViewHolder styles each row by its status: a true status makes the button clickable and
 * forwards the row's bean to itemClickListener. A false status greys the row and removes the click
 * handler.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.bean.GameGetRedpackageWayBean
import com.quararo.game.game_redpackage.databinding.ItemGetRedPackageWaysListBinding
import com.cydanix.PriceFormatter
import com.cydanix.setVisibleOrGone
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import app.resource.DrawableIds

class GetPackageWayListAdapter :
    RecyclerView.Adapter<GetPackageWayListAdapter.GetRedPackageWaysListViewHolder>() {
    /**
     * Public and mutable, but changing it directly does not notify the adapter, so rows stay
     * stale; setData is the path that refreshes the views.
     */
    val items = mutableListOf<GameGetRedpackageWayBean>()
    // 点击回调
    var itemClickListener: ((GameGetRedpackageWayBean) -> Unit)? = null

    class GetRedPackageWaysListViewHolder(val binding: ItemGetRedPackageWaysListBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GetRedPackageWaysListViewHolder, position: Int) {
        /**
         * A position past the end of the list leaves the holder's old content untouched instead of
         * throwing.
         */
        val data = items.getOrNull(position) ?: return

        holder.binding.apply {
            subtitleText.text = data.desc
            // The raw reward goes through PriceFormatter.formatMoney and is shown via toString.
            descText.text = PriceFormatter.formatMoney(data.reward).toString()
            // 去完成
            if (data.status) {
                dividerView.setBackgroundResource(DrawableIds.iconDisabled);
                gotoButton.setTextColor(Color.parseColor("#FFFF488A"))
                gotoButton.setOnNoDoubleClickListenerWithEffect {
                    itemClickListener?.invoke(data)
                }
                gotoButton.text = "去完成"

                descText.setTextColor(Color.parseColor("#FFFF488A"))
                descText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.iconSecondary, 0, 0, 0)
            } else {
                dividerView.setBackgroundResource(DrawableIds.iconAccent);
                gotoButton.setTextColor(Color.parseColor("#FFCCCCCC"))
                // Holders are recycled, so the handler must be cleared here; otherwise a row first
                // bound with status true would keep firing the callback with that earlier bean.
                gotoButton.setOnClickListener(null)
                gotoButton.text = "已领取"
                descText.setTextColor(Color.parseColor("#FFCCCCCC"))
                descText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.iconPrimary, 0, 0, 0)
            }
            limitTime.apply {
                // Only a positive limit is visible; 0 or a negative value hides the view. The text
                // is still set when hidden, e.g. limit_times 3 gives "限3次".
                limitTime.setVisibleOrGone(data.limit_times > 0)
                limitTime.text = "限" + data.limit_times + "次"
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GetRedPackageWaysListViewHolder {
        return GetRedPackageWaysListViewHolder(
            ItemGetRedPackageWaysListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: List<GameGetRedpackageWayBean>) {
        items.clear()
        items.addAll(data)
        // Redraws every row because the whole list has been replaced.
        notifyDataSetChanged()
    }

}
