/*
 * Binds an incoming gift message by showing the gift icon, its name and a value line. The value
 * line is built from the price plus a unit suffix chosen by gift_type.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderZalvonorLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class ZalvonorHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderZalvonorLeftBinding? = null
    var rootView: View = view

    init {
        binding = MsgItemHolderZalvonorLeftBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindGiftSend(msgImpl: MsgBeanImpl?) {
        // With no giftSend the method returns before touching any view, so the views keep what the
        // binding held before.
        val giftSend = msgImpl?.giftSend ?: return
        binding?.contentLayout?.visibility = View.VISIBLE
        ImageLoader.loadImage(binding?.iconView, giftSend.gift?.icon_url)
        binding?.messageText?.text = "送你${giftSend.gift?.name}"
        var strType = ""
        // Types 0 and 1 each get their own unit label and any other type leaves the suffix empty.
        // For example, price 50 with type 2 shows only the value prefix and 50.
        if (giftSend.gift?.gift_type == 0) {
            strType = "金币"
        } else {
            if (giftSend.gift?.gift_type == 1) {
                strType = "小猪券"
            }
        }
        binding?.timeText?.text = "价值" + giftSend.gift?.price + strType
    }
}
