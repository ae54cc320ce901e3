/*
 * Binds an outgoing gift message the same way as the incoming holder, with a different lead-in
 * before the gift name.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderZalvonorRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class ZalvonorHolderRight(view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderZalvonorRightBinding? = null
    var rootView: View = view

    init {
        binding = MsgItemHolderZalvonorRightBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindGiftSend(msgImpl: MsgBeanImpl?) {
        // A missing giftSend leaves every view as it was.
        val giftSend = msgImpl?.giftSend ?: return
        binding?.contentLayout?.visibility = View.VISIBLE
        ImageLoader.loadImage(binding?.iconView, giftSend.gift?.icon_url)
        binding?.messageText?.text = "送出${giftSend.gift?.name}"
        var strType = ""
        // Suffix choice maps 0 and 1 to their unit labels and anything else to nothing. For
        // example, price 20 with type 1 shows the value prefix, 20, then the type-1 label.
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
