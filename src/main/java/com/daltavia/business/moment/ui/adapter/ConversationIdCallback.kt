/*
 * Turns a successful conversation id response into a plain string id for the wrapped lambda.
 */
package com.daltavia.business.moment.ui.adapter

import com.cydanix.member.info.bean.ChatId as MomentConversationId
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * Callback for conversationid fetch.
 */
class ConversationIdCallback(private val callback: (id: String?) -> Unit) : Function2<Call<ResponseBaseBean<MomentConversationId>>, MomentConversationId?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<MomentConversationId>>, id: MomentConversationId?) {
        // conversation_id wins; chat_id is used only when it is null, and null is passed on when
        // the body itself is null.
        val conversationId = id?.conversation_id ?: id?.chat_id
        callback.invoke(conversationId)
    }
}
