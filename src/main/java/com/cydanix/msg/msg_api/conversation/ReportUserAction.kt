package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.msg.event.MsgIdEvent
import app.tracking.TrackingHelper
import app.util7.JsonUtils

/**
 * 确认举报用户弹窗中拉黑用户
 */
class ReportUserAction(private val fragment: ConversationFragment, private val event: MsgIdEvent?) : () -> Unit {
    override fun invoke() {
        TrackingHelper.track("确认举报用户弹窗", "拉黑")
        val userId = fragment.conversation?.user?.id ?: ""
        val memberId = fragment.conversation?.user?.member_id ?: ""
        // Missing ids fall back to empty strings; the hint is only cleared after a successful
        // block.
        fragment.repository.blockUser(userId, memberId.toString()) { issuccess ->
            if (issuccess) {
                // 关闭该消息的风险提示
                event?.msgId?.let { msgId ->
                    fragment.repository.disableRiskHint(msgId)
                    // 取列表第一条消息比较msgId
                    fragment.msgList.firstOrNull()?.takeIf { it.msgId == event?.msgId }?.let {
                        // The disabled hint is written back as JSON so the item's stored string
                        // stays in sync.
                        val riskHint = it.riskHint
                        riskHint?.enable = false
                        it.riskHint = JsonUtils.toJson(riskHint)
                    }
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
