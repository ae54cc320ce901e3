package app.api.callback

import app.common.request.ResponseCallbacks
import app.network.call.ApiCall
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * Reduces the request outcome to a Boolean. Success reports true and the response body is ignored.
 */
class ConversationRequest(private val action: (Boolean) -> Unit): (ResponseCallbacks<Any>) -> Unit {

    class SuccessCallback(private val action: (Boolean) -> Unit) :
        Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {

        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, response: Any?) {
            action(true)
        }
    }

    /**
     * A thrown failure reports false, including when the Throwable is null.
     */
    class FailureCallback(private val action: (Boolean) -> Unit): Function2<ApiCall<ResponseBaseBean<Any>>, Throwable?, Unit> {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, e: Throwable?) {
            action(false)
        }
    }

    /**
     * An API error result, null or not, also reports false.
     */
    class ApiErrorCallback(private val action: (Boolean) -> Unit) : Function2<ApiCall<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
            action(false)
        }
    }

    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess(ConversationRequest.SuccessCallback(action))
        request.setOnFailure(ConversationRequest.FailureCallback(action))
        request.setOnError(ConversationRequest.ApiErrorCallback(action))
    }
}
