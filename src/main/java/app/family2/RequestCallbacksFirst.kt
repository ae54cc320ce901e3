/*
 * Adapts one flag-and-value callback to a request's success, failure and error hooks. invoke
 * builds one nested handler per hook, and all three share the same callback; none of them reads
 * the Call it is given.
 */
package app.family2

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.common.request.ResponseCallbacks
import retrofit2.Call

// Reports the request outcome to the callback: true with the body on success, false with null on failure or error.
class RequestCallbacksFirst(private val callback: Function2<Boolean, Any?, Unit>) : Function1<ResponseCallbacks<Any>, Unit> {
    override fun invoke(request: ResponseCallbacks<Any>) {
        // The success body passes through unchanged and may be null, so only the flag reliably
        // marks success.
        request.setOnSuccess(GenericSuccessHandler(callback))
        request.setOnFailure(GenericFailureHandler(callback))
        request.setOnError(ErrorCallback(callback))
    }

    class GenericSuccessHandler(private val callback: Function2<Boolean, Any?, Unit>) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
            callback(true, data)
        }
    }

    class GenericFailureHandler(private val callback: Function2<Boolean, Any?, Unit>) : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
            // The Throwable is discarded, so callers cannot tell this path from the ApiResult
            // error path.
            callback(false, null)
        }
    }

    class ErrorCallback(private val callback: Function2<Boolean, Any?, Unit>) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
            callback(false, null)
        }
    }
}
