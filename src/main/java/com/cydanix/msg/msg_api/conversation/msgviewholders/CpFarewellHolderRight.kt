/*
 * Right-side version of the farewell gift message: a present giftSend shows the layout with the
 * gift icon and content text, and an absent one hides the layout.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpFarewellRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class CpFarewellHolderRight(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view
    var binding: MsgItemHolderCpFarewellRightBinding? = MsgItemHolderCpFarewellRightBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(data: MsgBeanImpl?) {
        val giftSend = data?.giftSend
        if (data?.giftSend != null) {
            binding?.layout?.visibility = View.VISIBLE
            ImageLoader.loadImage(binding?.image, giftSend?.gift?.icon_url)
            // Writing an empty string for null content replaces any text left from an earlier
            // bind.
            binding?.messageText?.text = giftSend?.content ?: ""
        } else {
            binding?.layout?.visibility = View.GONE
        }
    }
}
