/*
 * Success callback for accepting a family-quit card: it sets the card status to 3, writes the card
 * back into the message content, rebinds the QuitFamilyHolderLeft with the adapter's conversation
 * and tracks the click.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.msg.util.LiveRoomView
import com.cydanix.msg.msg_api.conversation.msgviewholders.QuitFamilyHolderLeft
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import kotlin.jvm.internal.Ref

/**
 * 解约家族卡片回调
 * status=3，刷新卡片
 */
class QuitFamilyAcceptHandler(
    private val msgRef: Ref.ObjectRef<MsgBeanImpl?>,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: NewMsgAdapter
) : Function1<Boolean, Unit> {

    override operator fun invoke(success: Boolean) {
        if (!success) return
        // msgRef.element is read when the callback runs, not when it is built.
        val quitFamilyMsg = msgRef.element?.quitFamilyMsg
        quitFamilyMsg?.apply { status = "3" }
        msgRef.element?.data?.content = quitFamilyMsg.toString()
        (holder as QuitFamilyHolderLeft).bind(
            msgRef.element,
            adapter.conversation
        )
        LiveRoomView.trackAppClick(msgRef.element?.msgId, "3")
    }
}
