/*
 * Attaches a ConversationIdCallback as the success handler of a request, so a successful response
 * reaches the lambda as a string id; no failure handler is set here.
 */
package com.daltavia.business.moment.ui.adapter

import app.common.request.ResponseCallbacks
import com.cydanix.member.info.bean.ChatId as MomentConversationId

/**
 * Callback for conversationid fetch.
 */
class ConversationIdRequest(private val callback: (id: String?) -> Unit) : Function1<ResponseCallbacks<MomentConversationId>, Unit> {

    override fun invoke(request: ResponseCallbacks<MomentConversationId>) {
        request.onSuccess(ConversationIdCallback(callback))
    }
}
