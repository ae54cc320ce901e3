/*
 * Turns message-API results from Retrofit into plain Kotlin function callbacks for callers. Each
 * configurer receives a ResponseCallbacks object and fills its onSuccess, onFailure and onError
 * slots with small handler classes. Every handler forwards to one function supplied by the caller,
 * reducing the three outcomes to a nullable result or a Boolean. ApiResultCallback is a direct
 * Retrofit Callback that also passes errors to ApiErrorHandler. ConversationLoader reads a
 * conversation from the given AppDatabase first, and calls ChatApi only when no local copy exists
 * or its type is "MaskedBallUser", converting the network detail into a ConversationBean.
 */
package app.api.callback

import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.net.ConversationDetail
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common.request.enqueue
import app.common.request.ResponseCallbacks
import app.common3.AppGlobals
import app.msg.util.LiveRoomView
import app.network.call.CallResultHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 消息相关 API 回调
 */
class MsgApiCallbacks {

    /**
     * 创建会话回调配置类
     */
    class ConversationRequestConfigurer(
        private val callback: Function1<CreateConversationBean?, Unit>
    ) : Function1<ResponseCallbacks<CreateConversationBean>, Unit> {

        /**
         * Sets all three slots, replacing any handlers assigned earlier on this ResponseCallbacks;
         * all three share the same caller function.
         */
        override fun invoke(callbacks: ResponseCallbacks<CreateConversationBean>) {
            callbacks.onSuccess = ConversationOnSuccess(callback)
            callbacks.onFailure = ConversationOnFailure(callback)
            callbacks.onError = ConversationOnApiError(callback)
        }

        private class ConversationOnSuccess(
            private val callback: Function1<CreateConversationBean?, Unit>
        ) : Function2<Call<ResponseBaseBean<CreateConversationBean>>, CreateConversationBean?, Unit> {

            override fun invoke(
                call: Call<ResponseBaseBean<CreateConversationBean>>,
                data: CreateConversationBean?
            ) {
                // Passes the server data through unchanged; data may itself be null, so the caller
                // cannot tell an empty success from an error.
                callback.invoke(data)
            }
        }

        private class ConversationOnFailure(
            private val callback: Function1<CreateConversationBean?, Unit>
        ) : Function2<Call<ResponseBaseBean<CreateConversationBean>>, Throwable?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<CreateConversationBean>>, error: Throwable?) {
                // A transport failure becomes a null result; the Throwable is dropped here.
                callback.invoke(null)
            }
        }

        private class ConversationOnApiError(
            private val callback: Function1<CreateConversationBean?, Unit>
        ) : Function2<Call<ResponseBaseBean<CreateConversationBean>>, ApiResult?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<CreateConversationBean>>, error: ApiResult?) {
                // A server-side error reported as ApiResult also becomes a null result, the same
                // as the failure path.
                callback.invoke(null)
            }
        }
    }

    /**
     * AI 文案请求回调配置类
     */
    class AiContentsRequestConfigurer(
        private val callback: Function2<Boolean, AiContentsResponseBean?, Unit>
    ) : Function1<ResponseCallbacks<AiContentsResponseBean>, Unit> {

        /**
         * Unlike the conversation configurer, the caller gets an explicit Boolean, so a successful
         * call with null data arrives as (true, null) and does not look like an error.
         */
        override fun invoke(callbacks: ResponseCallbacks<AiContentsResponseBean>) {
            callbacks.onSuccess = AiContentsOnSuccess(callback)
            callbacks.onFailure = AiContentsOnFailure(callback)
            callbacks.onError = AiContentsOnApiError(callback)
        }

        private class AiContentsOnSuccess(
            private val callback: Function2<Boolean, AiContentsResponseBean?, Unit>
        ) : Function2<Call<ResponseBaseBean<AiContentsResponseBean>>, AiContentsResponseBean?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<AiContentsResponseBean>>, data: AiContentsResponseBean?) {
                // true marks a completed call even when data is null.
                callback.invoke(true, data)
            }
        }

        private class AiContentsOnFailure(
            private val callback: Function2<Boolean, AiContentsResponseBean?, Unit>
        ) : Function2<Call<ResponseBaseBean<AiContentsResponseBean>>, Throwable?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<AiContentsResponseBean>>, error: Throwable?) {
                // Both kinds of failure report (false, null) and drop the error detail.
                callback.invoke(false, null)
            }
        }

        private class AiContentsOnApiError(
            private val callback: Function2<Boolean, AiContentsResponseBean?, Unit>
        ) : Function2<Call<ResponseBaseBean<AiContentsResponseBean>>, ApiResult?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<AiContentsResponseBean>>, error: ApiResult?) {
                // The ApiResult error content is not passed on.
                callback.invoke(false, null)
            }
        }
    }

    /**
     * API Result 回调
     */
    class ApiResultCallback(
        private val callback: Function1<Boolean, Unit>
    ) : Callback<ApiResult> {

        override fun onFailure(call: Call<ApiResult>, error: Throwable) {
            // The error goes to ApiErrorHandler with the app context before the caller is told of
            // it.
            ApiErrorHandler.reportError(AppGlobals.appContext, error)
            callback.invoke(false)
        }

        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
            // Only the HTTP status decides success; the ApiResult body is never read, so a 200
            // response with an error payload still reports true.
            if (response.isSuccessful()) {
                callback.invoke(true)
            } else {
                // Here the caller is told first and ApiErrorHandler runs afterwards, the reverse
                // of the order in onFailure.
                callback.invoke(false)
                ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
            }
        }
    }

    /**
     * 加载会话
     */
    class ConversationLoader(
        private val conversationId: String?,
        private val callback: Function1<ConversationBean?, Unit>
    ) : Function1<AppDatabase, Unit> {

        override fun invoke(database: AppDatabase) {
            // Runs with a database handle supplied by the caller; conversationId may be null and
            // is passed on unchanged.
            loadConversation(database)
        }

        private fun loadConversation(database: AppDatabase) {
            // The local lookup comes first, so a stored conversation is returned without a network
            // request.
            val conversation = LiveRoomView.loadConversation(conversationId, database)
            // A "MaskedBallUser" conversation is always fetched again, even when found locally; a
            // local conversation of any other type is returned directly.
            if (conversation == null || conversation.conversation_type == "MaskedBallUser") {
                RetrofitProvider.instance.getInstanceForClass(ChatApi::class.java)
                    .getConversationDetail(conversationId)
                    .enqueue(true, ConversationDetailEnqueuer(callback))
            } else {
                // On this path the callback runs before invoke returns; on the network path it
                // runs later, when the response arrives.
                callback.invoke(conversation)
            }
        }

        private class ConversationDetailEnqueuer(
            private val callback: Function1<ConversationBean?, Unit>
        ) : Function1<CallResultHandler<ResponseBaseBean<ConversationDetail>>, Unit> {

            /**
             * Receives the CallResultHandler from enqueue and attaches the response handler to it.
             */
            override fun invoke(callbackHandler: CallResultHandler<ResponseBaseBean<ConversationDetail>>) {
                enqueueRequest(callbackHandler)
            }

            private fun enqueueRequest(callbackHandler: CallResultHandler<ResponseBaseBean<ConversationDetail>>) {
                // Only setOnResponse is registered; no failure handler is set here.
                callbackHandler.setOnResponse(ConversationDetailCallback(callback))
            }

            private class ConversationDetailCallback(
                private val callback: Function1<ConversationBean?, Unit>
            ) : Function2<Call<ResponseBaseBean<ConversationDetail>>, Response<ResponseBaseBean<ConversationDetail>>, Unit> {

                override fun invoke(
                    call: Call<ResponseBaseBean<ConversationDetail>>,
                    response: Response<ResponseBaseBean<ConversationDetail>>
                ) {
                    handleResponse(call, response)
                }

                private fun handleResponse(
                    call: Call<ResponseBaseBean<ConversationDetail>>,
                    response: Response<ResponseBaseBean<ConversationDetail>>
                ) {
                    // The callback is called only for a successful HTTP response.
                    if (response.isSuccessful()) {
                        // Converts the server's ConversationDetail into a local ConversationBean;
                        // a null body or null data gives null.
                        val conversation = response.body()?.data?.toConversation()
                        callback.invoke(conversation)
                    }
                }
            }
        }
    }

    /**
     * 显示礼物弹窗回调配置类
     */
    class GiftRequestConfigurer(
        private val callback: Function1<Boolean, Unit>
    ) : Function1<ResponseCallbacks<ShowGiftDialogBean>, Unit> {

        /**
         * Fills the same three slots as the other configurers, but here each of them reports true.
         */
        override fun invoke(callbacks: ResponseCallbacks<ShowGiftDialogBean>) {
            callbacks.onSuccess = GiftOnSuccess(callback)
            callbacks.onError = GiftOnApiError(callback)
            callbacks.onFailure = GiftOnFailure(callback)
        }

        private class GiftOnSuccess(
            private val callback: Function1<Boolean, Unit>
        ) : Function2<Call<ResponseBaseBean<ShowGiftDialogBean>>, ShowGiftDialogBean?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<ShowGiftDialogBean>>, data: ShowGiftDialogBean?) {
                // The response data is ignored; only the Boolean reaches the caller.
                callback.invoke(true)
            }
        }

        private class GiftOnApiError(
            private val callback: Function1<Boolean, Unit>
        ) : Function2<Call<ResponseBaseBean<ShowGiftDialogBean>>, ApiResult?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<ShowGiftDialogBean>>, error: ApiResult?) {
                // Reports true like the success path, so the caller gets the same value whatever
                // the outcome.
                callback.invoke(true)
            }
        }

        private class GiftOnFailure(
            private val callback: Function1<Boolean, Unit>
        ) : Function2<Call<ResponseBaseBean<ShowGiftDialogBean>>, Throwable?, Unit> {

            override fun invoke(call: Call<ResponseBaseBean<ShowGiftDialogBean>>, error: Throwable?) {
                // The same value is reported on a transport failure; the Throwable is dropped.
                callback.invoke(true)
            }
        }
    }
}
