/*
 * Turns one callback that takes a flag and a value into three handlers for an untyped request,
 * registered in invoke for the success, failure and API-error hooks, with all sharing that
 * callback. A payload of any type, null included, is passed on with true. Failures and API errors
 * both give false with null and discard their cause.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/** Reports success with the payload, or failure and API errors with null, to [callback]. */
class RawRequestSetup(
    private val callback: (Boolean, Any?) -> Unit
) : Function1<ResponseCallbacks<Any>, Unit> {
    /**
     * Makes new handler instances on each call, so this object can set up many requests.
     */
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.onSuccess(OnSuccess(callback))
        request.onFailure(OnFailure(callback))
        request.onError(OnApiError(callback))
    }

    class OnApiError(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult?) {
            callback(false, null)
        }
    }

    class OnFailure(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable?) {
            callback(false, null)
        }
    }

    class OnSuccess(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
        /**
         * The payload is passed on without a cast, so the receiver must check its type.
         */
        override fun invoke(call: Call<ResponseBaseBean<Any>>, payload: Any?) {
            callback(true, payload)
        }
    }
}
