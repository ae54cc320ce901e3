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
class RequestCallbacksFifth(private val callback: Function2<Boolean, Any?, Unit>) : Function1<ResponseCallbacks<Any>, Unit> {
    override fun invoke(request: ResponseCallbacks<Any>) {
        // A success may carry a null body, so callers must check the flag, not the value, to tell
        // the outcomes apart.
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
            // The Throwable is dropped, so a transport failure looks the same to callers as an API
            // error.
            callback(false, null)
        }
    }

    class ErrorCallback(private val callback: Function2<Boolean, Any?, Unit>) : Function2<Call<ResponseBaseBean<Any>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
            callback(false, null)
        }
    }
}
