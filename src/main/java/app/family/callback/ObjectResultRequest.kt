/*
 * Wraps a (success, payload) lambda so that an untyped request can report its result through three
 * listener hooks. Calling the object registers an inner listener for success, for a thrown failure
 * and for an API error. Each listener writes to the shared outer callback. The success listener
 * passes the payload through as Any?. The other two report false with null, dropping their error
 * argument.
 */
package app.family.callback

import app.common.request.ResponseCallbacks as RequestCallback
import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/** Reports the outcome of an untyped request to [callback]; failures pass `false` and `null`. */
class ObjectResultRequest(private val callback: (success: Boolean, wrapper: Any?) -> Unit) :
    (RequestCallback<Any>) -> Unit {

    /**
     * Every registration makes new listener instances. They hold nothing but the outer reference,
     * so all of them report to the same lambda.
     */
    fun enqueueRequest(receiver: RequestCallback<Any>) {
        receiver.onSuccess(ObjectResultRequestSuccessCallback())
        receiver.onFailure(ObjectResultRequestFailureCallback())
        receiver.onError(ObjectResultRequestApiErrorCallback())
    }

    override fun invoke(receiver: RequestCallback<Any>) {
        enqueueRequest(receiver)
    }

    inner class ObjectResultRequestSuccessCallback :
        (Call<ResponseBaseBean<Any>>, Any?) -> Unit {

        fun onSuccess(
            call: Call<ResponseBaseBean<Any>>,
            wrapper: Any?
        ) {
            // The Call argument is unused, and true goes out even when the payload is null.
            callback.invoke(true, wrapper)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<Any>>,
            wrapper: Any?
        ) {
            onSuccess(call, wrapper)
        }
    }

    inner class ObjectResultRequestFailureCallback :
        (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {

        fun onFailure(
            call: Call<ResponseBaseBean<Any>>,
            error: Throwable?
        ) {
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<Any>>,
            error: Throwable?
        ) {
            onFailure(call, error)
        }
    }

    inner class ObjectResultRequestApiErrorCallback :
        (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {

        fun onApiError(
            call: Call<ResponseBaseBean<Any>>,
            error: ApiResult?
        ) {
            // Discards the ApiResult, so this failure cannot be told apart from the onFailure
            // path.
            callback.invoke(false, null)
        }

        override fun invoke(
            call: Call<ResponseBaseBean<Any>>,
            error: ApiResult?
        ) {
            onApiError(call, error)
        }
    }
}
