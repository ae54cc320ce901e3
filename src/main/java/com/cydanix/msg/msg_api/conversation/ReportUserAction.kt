/*
 * Blocks the conversation's user from the report-confirmation popup. When the presenter reports
 * success, it clears the risk warning for the triggering message. That message is passed to
 * SensitiveMsgHandler. If it is also the first item in the fragment's list, its RiskHint JSON is
 * rewritten with enable set to false before the adapter redraws.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.msg.event.MsgIdEvent
import app.tracking.TrackingHelper
import app.util7.JsonUtils
import app.chat.SensitiveMsgHandler
import com.cydanix.msg.msg_common.msg.bean.RiskHint

/**
 * 确认举报用户弹窗中拉黑用户
 */
class ReportUserAction(private val fragment: ConversationFragment, private val event: MsgIdEvent?) : () -> Unit {
    override fun invoke() {
        TrackingHelper.track("确认举报用户弹窗", "拉黑")
        val userId = fragment.conversation?.user?.id ?: ""
        // A missing id falls back to an empty string; the hint is only cleared after a successful
        // block.
        fragment.conversationPresenter?.reportAction("block", userId) { issuccess ->
            if (issuccess == true) {
                // 关闭该消息的风险提示
                event?.msgId?.let { msgId ->
                    SensitiveMsgHandler().handleSensitiveMessage(msgId)
                    // 取列表第一条消息比较msgId
                    fragment.msgs.firstOrNull()?.takeIf { it.msgId == event?.msgId }?.let {
                        val riskHint = JsonUtils.fromJson(it.data.content, RiskHint::class.java)
                        riskHint?.enable = false
                        it.data.content = JsonUtils.toJson(riskHint)
                    }
                    // The list redraws whenever msgId is non-null, even if no message was
                    // rewritten.
                    fragment.msgAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
