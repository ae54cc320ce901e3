/*
 * On a true result, sets the friend-request message in the shared reference to status 1, writes it
 * back as content, rebinds the left-side row, passes status 1 with the message id to LiveRoomView
 * and then fires the adapter callback; a false result does nothing.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.msg.util.LiveRoomView
import com.cydanix.msg.msg_api.conversation.msgviewholders.ApplyAddFriendViewHolderLeft
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import kotlin.jvm.internal.Ref

/**
 * 申请添加好友回调
 */
class ApplyAddFriendCallback(
    private val callbackRef: Ref.ObjectRef<MsgBeanImpl?>,
    private val holder: RecyclerView.ViewHolder,
    private val impl: MsgBeanImpl?,
    private val adapter: NewMsgAdapter
) : Function1<Boolean, Unit> {

    override fun invoke(isOpen: Boolean) {
        if (isOpen) {
            // 更新申请状态并写回消息内容
            val applyAddFriendMsg = callbackRef.element?.applyAddFriendMsg
            applyAddFriendMsg?.status = 1
            // The content string is rebuilt from the updated object through toString, so the
            // stored text carries the new status.
            callbackRef.element?.data?.content = applyAddFriendMsg.toString()
            // 刷新当前条目
            (holder as ApplyAddFriendViewHolderLeft).bindData(impl, adapter.conversation)
            LiveRoomView.updateApplyAddFriendStatus(impl?.msgId, 1)
            adapter.callback?.invoke()
        }
    }
}
