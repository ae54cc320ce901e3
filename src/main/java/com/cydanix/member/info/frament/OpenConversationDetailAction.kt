/*
 * Routes to the conversation detail screen for a conversation id. Ids that isNullish rejects cause
 * no navigation.
 */
package com.cydanix.member.info.frament

import app.common.util.isNullish
import router.Router

/**
 * 打开会话详情
 */
internal val OpenConversationDetailAction = { conversationId: String? ->
    if (!conversationId.isNullish()) {
        Router.buildRoute("/msg/conversation_detail")
            .addParameter("conversation_id", conversationId)
            .build()
    }
}
