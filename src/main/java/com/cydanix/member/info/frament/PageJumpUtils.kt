package com.cydanix.member.info.frament

import android.content.Context
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.request.ApiErrorHandler.getExceptionMessage
import app.relation.api.RelationApi
import router.Router

/** Opens pages reached from the profile page. */
object PageJumpUtils {

    /**
     * Asks the server for the conversation with [memberId] (say-hi with the payload's source) and
     * opens it; a failure shows the server's message.
     */
    fun jumpToChat(context: Context?, memberId: String, payload: TiePayload) {
        RetrofitProvider.getInstanceForClass(RelationApi::class.java)
            .sayHi(memberId, payload.source).enqueue {
                onResponse { isSuccessful, response ->
                    val conversationId = response.data?.conversation_id
                    if (isSuccessful && !conversationId.isNullOrEmpty()) {
                        Router.buildRoute("/msg/conversation_detail")
                            .addParameter("conversation_id", conversationId)
                            .addParameter("conversation_sync", true)
                            .build()
                    } else {
                        response.error?.let { ToastUtils.showText(it) }
                    }
                }
                onFailure {
                    ToastUtils.showText(getExceptionMessage(AppGlobals.appContext, it))
                }
            }
    }
}
