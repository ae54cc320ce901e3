/*
 * Turns a request's three outcomes into one Boolean callback. Invoking this object on a
 * ResponseCallbacks registers a success handler that reports true, plus failure and error handlers
 * that report false. Each nested class wraps the same callback, so the caller learns only whether
 * the request succeeded.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BooleanRequestConfig(private val callback: (Boolean) -> Unit) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess(SuccessTrueCallback(callback))
        request.setOnFailure(ThrowableFalseCallback(callback))
        request.setOnError(ApiErrorFalseCallback(callback))
    }

    class SuccessTrueCallback(val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(p1: Call<ResponseBaseBean<Any>>, p2: Any?) {
            // Reports true even when the payload p2 is null, because the body is ignored.
            callback.invoke(true)
        }
    }

    class ThrowableFalseCallback(val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
            callback.invoke(false)
        }
    }

    class ApiErrorFalseCallback(val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult?) {
            callback.invoke(false)
        }
    }
}
