/*
 * Adapts one flag-and-value callback to a request's success, failure and error hooks. invoke
 * builds one nested adapter per hook, and all three share the same callback; none of them reads
 * the Call it is given.
 */
package app.family2

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.common.request.ResponseCallbacks
import retrofit2.Call

// Reports the request outcome to the callback: true with the body on success, false with null on failure or error.
class RequestCallbacksSecond(private val callback: Function2<Boolean, Any?, Unit>) : Function1<ResponseCallbacks<Any>, Unit> {
    override fun invoke(request: ResponseCallbacks<Any>) {
        // A success with a null body still reports true, so the flag, not the value, tells the
        // outcome.
        request.setOnSuccess(SuccessCallback(callback))
        request.setOnFailure(ExceptionCallback(callback))
        request.setOnError(ErrorCallback(callback))
    }

    class SuccessCallback(private val callback: Function2<Boolean, Any?, Unit>) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
            callback(true, data)
        }
    }

    class ExceptionCallback(private val callback: Function2<Boolean, Any?, Unit>) : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
            // The Throwable is not forwarded, so callers get the same false and null as from the
            // error hook.
            callback(false, null)
        }
    }

    class ErrorCallback(private val callback: Function2<Boolean, Any?, Unit>) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
            callback(false, null)
        }
    }
}
