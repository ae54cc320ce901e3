package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.loadImage
import com.cydanix.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgItemRecomGiftListBinding

class RecomGiftListAdapter(var context: Context, var gifts: List<Gift>?) :
        RecyclerView.Adapter<RecomGiftListAdapter.GiftViewHolder>() {

    /**
     * Selection lives on the Gift objects themselves. This returns the first selected gift, or
     * null when none is selected or the list is null.
     */
    fun getSelectedGift(): Gift? {
        return gifts?.find { it.selected }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, i: Int) {
        val gift = gifts?.get(i)
        holder.binding.apply {

            // Every item but the last gets a 12 dp end margin, so gifts are spaced with no gap
            // after the last one. With one gift, lastIndex is 0 and it gets no margin. Params that
            // are not RecyclerView.LayoutParams keep their margin.
            val lastIndex = (gifts?.size ?: 0) - 1
            giftLayout.layoutParams.let {
                (it as? RecyclerView.LayoutParams)?.marginEnd = if (i != lastIndex) 12.dpToPx() else 0
            }

            if (gift?.selected == true) {
                giftLayout.setBackgroundResource(R.drawable.msg_ic_gift_selected_bg)
                nameText.setTextColor(Color.parseColor("#00A9D0"))
                priceText.setTextColor(Color.parseColor("#00A9D0"))
            } else {
                giftLayout.setBackgroundResource(R.drawable.msg_ic_gift_unselected_bg)
                nameText.setTextColor(Color.parseColor("#d9000000"))
                priceText.setTextColor(Color.parseColor("#66000000"))
            }

            giftImage.loadImage(gift?.icon_url)
            nameText.text = gift?.name ?: ""
            // Shows the price followed by a unit picked by cost_type. Any other cost_type shows
            // the bare number, so price 10 with type 1 reads "10小猪券".
            priceText.text = "${gift?.price}${when (gift?.cost_type) {
                0 -> "金币"
                1 -> "小猪券"
                else -> ""
            }}"

            // Clearing every flag before setting this one keeps at most one gift selected. The
            // full refresh redraws both the old and the new selection.
            root.setOnClickListener {
                gifts?.forEach { it.selected = false }
                gift?.selected = true
                notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.msg_item_recom_gift_list, parent, false)
        return GiftViewHolder(MsgItemRecomGiftListBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return gifts?.size ?: 0
    }

    class GiftViewHolder(var binding: MsgItemRecomGiftListBinding) : RecyclerView.ViewHolder(binding.root)
}
