/*
 * Adapts one Boolean listener to the three outcome hooks of a ResponseCallbacks request. Invoking
 * it registers a success wrapper that reports true, plus failure and API-error wrappers that both
 * report false. Each wrapper ignores the call, payload, throwable and ApiResult, so the listener
 * cannot tell a transport failure from an API error.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class ConversationRequest(private val action: (Boolean) -> Unit): (ResponseCallbacks<Any>) -> Unit {

    class SuccessCallback(private val action: (Boolean) -> Unit) :
        Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {

        override fun invoke(call: Call<ResponseBaseBean<Any>>, response: Any?) {
            action(true)
        }
    }

    class FailureCallback(private val action: (Boolean) -> Unit): Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
            action(false)
        }
    }

    class ApiErrorCallback(private val action: (Boolean) -> Unit) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
            action(false)
        }
    }

    /**
     * All three wrappers share the same action, so it receives whichever outcome the request
     * delivers.
     */
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess(ConversationRequest.SuccessCallback(action))
        request.setOnFailure(ConversationRequest.FailureCallback(action))
        request.setOnError(ConversationRequest.ApiErrorCallback(action))
    }
}
