/*
 * Opens the conversation detail page when the observed id is non-empty, passing it as
 * conversation_id.
 */
package com.cydanix.member.info.frament

import app.router.config.Router
import app.util.StringUtils
import androidx.lifecycle.Observer

/**
 * 打开会话详情
 */
internal object ConversationObserver : Observer<String?> {

    override fun onChanged(conversationId: String?) {
        conversationId ?: return
        // Null ids return above; ids that StringUtils.isEmpty reports as empty are ignored here.
        conversationId.takeIf {
            !StringUtils.isEmpty(it)
        }?.let { sessionId ->
            // 聊天页面
            Router.build("/msg/conversation_detail")
                .apply { withParam("conversation_id", sessionId) }
                .navigate()
        }
    }
}
