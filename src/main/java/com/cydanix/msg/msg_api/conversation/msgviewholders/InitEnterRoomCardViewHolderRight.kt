/*
 * Binds a room-invite card with the same logo, content and title-theme fields as the left card. It
 * sets no click listener, so the card has no join or expiry logic.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEnterRoomRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.image2.ImageLoader
import com.cydanix.dp2px

class InitEnterRoomCardViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view

    var binding: MsgItemHolderEnterRoomRightBinding? = MsgItemHolderEnterRoomRightBinding.bind(itemView)
    fun bindData(data: MsgBeanImpl?, msg: ConversationBean?) {
        val bean = data?.intimateRoomChatCardMsg
        // Same 8dp rounded logo load as the left card; a null bean leaves both texts null.
        ImageLoader.loadImage(binding?.iconImage, bean?.logo, isCircle = false, radius = 8.dp2px())
        binding?.subtitleText?.text = bean?.content
        binding?.timeText?.text = bean?.title_theme

    }


}
