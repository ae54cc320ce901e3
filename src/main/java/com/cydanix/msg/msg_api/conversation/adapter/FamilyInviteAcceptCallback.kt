/*
 * Handles the reply to accepting a family invite card. A success, or status 5005 even when success
 * is false, updates the card message in the shared reference, rewrites its content, rebinds the
 * left holder and passes the new status with the message id to LiveRoomView.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.msg.util.LiveRoomView
import com.cydanix.msg.msg_api.conversation.msgviewholders.FamilyInviteJoinHolderLeft
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import kotlin.jvm.internal.Ref

/**
 * 家族邀请卡片接受回调
 */
class FamilyInviteAcceptCallback(
    private val callbackRef: Ref.ObjectRef<MsgBeanImpl?>,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: NewMsgAdapter
) : Function2<Boolean, Int?, Unit> {

    override fun invoke(success: Boolean, status: Int?) {
        if (success || status == 5005) {
            // 返回码 5005 时状态记为 -1
            val inviteStatus = if (status == 5005) "-1" else "3"
            val familyInviteCardMsg = callbackRef.element?.familyInviteCardMsg
            familyInviteCardMsg?.status = inviteStatus
            callbackRef.element?.data?.content = familyInviteCardMsg.toString()
            (holder as FamilyInviteJoinHolderLeft)
                .bindData(callbackRef.element, adapter.conversation)
            LiveRoomView.updateFamilyInviteStatus(callbackRef.element?.msgId, inviteStatus)
        }
    }
}
