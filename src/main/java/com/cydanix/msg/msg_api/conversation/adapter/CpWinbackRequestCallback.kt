/*
 * Callback for a CP winback request: success shows a toast, refreshes the card and records status
 * 1 on the message; error code 50101 opens the rose purchase dialog, and any other failure toasts
 * the error message. The holder must be a CpRecoverCardViewHolder, or the cast throws.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.msg.util.LiveRoomView
import app.router.config.Router
import com.cydanix.msg.msg_api.conversation.msgviewholders.CpRecoverCardViewHolder
import com.cydanix.msg.msg_common.msg.bean.CpWinbackApplyData
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * CP挽回申请结果回调 lambda
 * 成功 → toast + 刷新卡片 + 更新状态
 * 失败 → 50101 打开购买玫瑰弹窗 / 其他错误 toast
 */
class CpWinbackRequestCallback(
    private val holder: RecyclerView.ViewHolder,
    private val msg: MsgBeanImpl?
) : Function4<Boolean, CpWinbackApplyData?, Int?, String?, Unit> {

    override operator fun invoke(
        isSuccess: Boolean,
        data: CpWinbackApplyData?,
        errorCode: Int?,
        errorMsg: String?
    ) {
        if (isSuccess) {
            ToastUtils.showToast("挽回请求已发送")
            (holder as CpRecoverCardViewHolder).refreshCard()
            // Writing toString() back into data.content keeps the stored message text in step with
            // the changed status.
            msg?.cpWinBackCardMsg?.apply {
                status = 1
                msg?.data?.content = toString()
            }
            LiveRoomView.trackWinbackResult(msg?.msgId, 1)
        } else {
            if (errorCode != null && errorCode == 50101) {
                //50101：打开购买玫瑰弹窗
                Router.buildRoute("/pay/buy_rose_dialog").open()
            } else {
                // A null errorMsg falls back to a generic text.
                ToastUtils.showToast(errorMsg ?: "服务错误，请稍后重试")
            }
        }
    }
}
