/*
 * On a successful accept of a group invite, sets accept_type to "1" on the card in the shared
 * reference, writes the card back into its content, rebinds the invite view of the left holder and
 * passes "1" with the message id to LiveRoomView; failure changes nothing.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.msg.util.LiveRoomView
import com.cydanix.msg.msg_api.conversation.msgviewholders.MemberGroupInviteOrJoinHolderLeft
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import kotlin.jvm.internal.Ref

/**
 * 群邀请卡片接受回调
 */
class GroupInviteAcceptCallback(
    private val callbackRef: Ref.ObjectRef<MsgBeanImpl?>,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: NewMsgAdapter
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            val groupInviteCardMsg = callbackRef.element?.groupInviteCardMsg
            groupInviteCardMsg?.accept_type = "1"
            callbackRef.element?.data?.content = groupInviteCardMsg.toString()
            (holder as MemberGroupInviteOrJoinHolderLeft)
                .bindInvite(callbackRef.element, adapter.conversation)
            LiveRoomView.updateGroupInviteStatus(callbackRef.element?.msgId, "1")
        }
    }
}
