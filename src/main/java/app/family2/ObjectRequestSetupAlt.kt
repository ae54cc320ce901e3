/*
 * Connects one callback that takes a flag and a value to an untyped request through three nested
 * handlers, one for success, failure and API error, all built around the same callback. The
 * success payload passes through with true even when it is null. A transport failure and an API
 * error both become false with null, with their Throwable or ApiResult dropped.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/** Reports success with the payload, or failure and API errors with null, to [callback]. */
class ObjectRequestSetupAlt(
    private val callback: (Boolean, Any?) -> Unit
) : Function1<ResponseCallbacks<Any>, Unit> {
    /**
     * New handler objects are made on each call, so the only thing shared between requests is the
     * callback.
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
            // The Throwable is not read, so the callback receives the same false and null as for
            // an API error.
            callback(false, null)
        }
    }

    class OnSuccess(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, payload: Any?) {
            callback(true, payload)
        }
    }
}
