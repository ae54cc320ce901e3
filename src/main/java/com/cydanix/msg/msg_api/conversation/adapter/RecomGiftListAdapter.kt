/*
 * Lists gifts as single-choice cards. The selected flag stored on each Gift drives the card's
 * background and text colours. Tapping a card clears every flag, sets its own and rebinds the
 * whole list. getSelectedGift reads the same flag and returns the first gift marked selected, or
 * null. Each card shows the gift icon, its name, and its price followed by a currency label picked
 * from cost_type.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.loadImage
import com.cydanix.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgItemRecomGiftListBinding

class RecomGiftListAdapter(var context: Context, var gifts: List<Gift>?) :
        RecyclerView.Adapter<RecomGiftListAdapter.GiftViewHolder>() {

    fun getSelectedGift(): Gift? {
        return gifts?.find { it.selected }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, i: Int) {
        val gift = gifts?.get(i)
        holder.binding.apply {

            // Every card but the last gets a 12dp end margin; with four gifts, indices 0 to 2 get
            // it and index 3 gets none. The cast is checked, so layout params of any other type
            // are left unchanged.
            val lastIndex = (gifts?.size ?: 0) - 1
            llytGiftSender.layoutParams.let {
                (it as? RecyclerView.LayoutParams)?.marginEnd = if (i != lastIndex) 12.dpToPx() else 0
            }

            if (gift?.selected == true) {
                llytGiftSender.setBackgroundResource(R.drawable.msg_ic_gift_selected_bg)
                tvDiamondGiftName.setTextColor(Color.parseColor("#00A9D0"))
                tvGiftDiamonds.setTextColor(Color.parseColor("#00A9D0"))
            } else {
                llytGiftSender.setBackgroundResource(R.drawable.msg_ic_gift_unselected_bg)
                tvDiamondGiftName.setTextColor(Color.parseColor("#d9000000"))
                tvGiftDiamonds.setTextColor(Color.parseColor("#66000000"))
            }

            ivSenderDiamondGift.loadImage(gift?.icon_url)
            tvDiamondGiftName.text = gift?.name ?: ""
            // cost_type 0 and 1 each pick a label, while any other value or a null gift appends
            // nothing. A null price is printed as the text null.
            tvGiftDiamonds.text = "${gift?.price}${when (gift?.cost_type) {
                0 -> "金币"
                1 -> "小猪券"
                else -> ""
            }}"

            root.setOnClickListener {
                gifts?.forEach { it.selected = false }
                gift?.selected = true
                // A full refresh is needed because the card that lost its selection can be
                // anywhere in the list.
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
