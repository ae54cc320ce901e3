/*
 * Mirrors the left-side echo row without the source label. bind reveals the content area and fills
 * the icon and subtitle from buletCardMsg, passing null values on when the bean or card is null.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEchoRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class EchoViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    var rootView: View?=null
    var binding: MsgItemHolderEchoRightBinding?=null


    init {
        rootView=view
        binding= MsgItemHolderEchoRightBinding.bind(itemView)
    }

    fun bind(bean: MsgBeanImpl?) {
        binding?.apply {
            contentLayout.visibility=View.VISIBLE
            ImageLoader.loadImage(this.iconImage,bean?.buletCardMsg?.logo)
            this.subtitleText.text=bean?.buletCardMsg?.content
        }
    }

}
