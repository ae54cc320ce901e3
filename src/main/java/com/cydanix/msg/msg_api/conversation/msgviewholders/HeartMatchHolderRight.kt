/*
 * Shows the outgoing side of the room invite card: the signed-in member's avatar in the frame
 * taken from userState, plus the same two looping effects. Because the state text is hidden, this
 * side offers no join action. The lock image follows the message's lock field.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.gift.resource.GiftResUtil
import com.cydanix.dp2px
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHeartMatchRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.session.AuthSession

class HeartMatchHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {
    private var binding = MsgItemHolderHeartMatchRightBinding.bind(itemView)

    fun bindData(
        msg: MsgBeanImpl?,
        bean: ConversationBean?,
        userState: MemberStateExtModel?
    ) {

        val cardmsg = msg?.intimateRoomChatCardMsg

        // This side shows the current member's avatar, not the
        // conversation's other user.
        val user = AuthSession.store.member

        val svgaPath = GiftResUtil.getSvgaFilePath(rootView.context, userState?.avatar_frame?.svga_name)

        binding?.secondAvatarView?.setPadding(0.dp2px(), 0.dp2px())
        binding?.secondAvatarView?.setMargin(9.dp2px(), 0)
        binding?.secondAvatarView?.showAvatarWithPath(user?.avatar, svgaPath)


        binding?.secondSvgaView?.setmLoops(-1)
        binding?.secondSvgaView?.showEffect("msg_invite_love_icon.svga", null)

        binding?.svgaImageView?.setmLoops(-1)
        binding?.svgaImageView?.showEffect("msg_invite_love_flying.svga", null)

        // Hiding the state text removes the control that starts a join on the left-hand card.
        binding?.stateText?.visibility = View.GONE
        updateLockVisibility(msg)
    }


    private fun updateLockVisibility(msg: MsgBeanImpl?) {
        // lock == 2 shows the lock image; anything else, including a null message, hides it.
        val isLock = msg?.lock == 2
        if (isLock) {
            binding?.imageView?.visibility = View.VISIBLE
        } else {
            binding?.imageView?.visibility = View.GONE
        }
    }
}
