/*
 * Wires a callback that takes a flag and a value into the success, failure and API-error hooks of
 * an untyped request, with one nested handler per hook and each holding the same callback. Success
 * passes the payload through with true, unchecked and possibly null. Both error paths throw away
 * their cause and report false with null.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/** Reports success with the payload, or failure and API errors with null, to [callback]. */
class ObjectRequestSetup(
    private val callback: (Boolean, Any?) -> Unit
) : Function1<ResponseCallbacks<Any>, Unit> {
    /**
     * Each call makes new handler instances, so requests set up by this object share nothing but
     * the callback.
     */
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.onSuccess(OnSuccess(callback))
        request.onFailure(OnFailure(callback))
        request.onError(OnApiError(callback))
    }

    class OnApiError(
        private val callback: (Boolean, Any?) -> Unit
    ) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        /**
         * The ApiResult is not read, so any server error detail is lost at this point.
         */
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
        override fun invoke(call: Call<ResponseBaseBean<Any>>, payload: Any?) {
            callback(true, payload)
        }
    }
}
