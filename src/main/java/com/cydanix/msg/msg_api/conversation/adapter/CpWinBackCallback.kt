/*
 * Handles the result of a CP win-back card action. On success it writes a status into the card,
 * stores the card back as content, redraws the whole list and passes the status to LiveRoomView;
 * on failure it shows the server message or a default toast.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import app.msg.util.LiveRoomView
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.common3.ToastUtils

/**
 * CP挽回卡片操作回调
 */
class CpWinBackCallback(
    private val cardType: Int,
    private val impl: MsgBeanImpl?,
    private val adapter: NewMsgAdapter
) : Function3<Boolean, Int?, String?, Unit> {

    override fun invoke(success: Boolean, status: Int?, message: String?) {
        if (success) {
            // Card type 1 gives status 1; any other card type, such as 0 or 3, gives status 2.
            val msgStatus = if (cardType == 1) 1 else 2
            val cpWinBackCardMsg = impl?.cpWinBackCardMsg
            if (cpWinBackCardMsg != null) {
                cpWinBackCardMsg.status = msgStatus
                impl?.data?.content = cpWinBackCardMsg.toString()
            }
            adapter.notifyDataSetChanged()
            LiveRoomView.updateCpWinBackStatus(impl?.msgId, msgStatus)
        } else {
            ToastUtils.showToast(message ?: "操作失败，请重试")
        }
    }
}
