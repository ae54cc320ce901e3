/*
 * Shows a received card message in a conversation row. bind reveals the content area, labels the
 * time field with the app name, and fills the icon and subtitle from buletCardMsg. A null bean or
 * card passes null as both logo and text.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.common3.AppGlobals
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEchoLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class EchoViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var rootView: View?=null
    var binding: MsgItemHolderEchoLeftBinding?=null


    init {
        rootView=view
        binding= MsgItemHolderEchoLeftBinding.bind(itemView)
    }

    fun bind(bean: MsgBeanImpl?) {
        binding?.apply {
            contentLayout.visibility=View.VISIBLE
            timeText.text="来自${AppGlobals.appName}墙"
            ImageLoader.loadImage(this.iconImage,bean?.buletCardMsg?.logo)
            this.subtitleText.text=bean?.buletCardMsg?.content
        }
    }

}
