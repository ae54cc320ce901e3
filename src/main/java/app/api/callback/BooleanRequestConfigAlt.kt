/*
 * Registers the same true-on-success, false-otherwise mapping as BooleanRequestConfig onto a
 * ResponseCallbacks, but registers the error handler before the failure handler. One call to
 * invoke wires all three handlers, after which the request's outcome reaches the callback as a
 * single Boolean.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BooleanRequestConfigAlt(private val callback: (Boolean) -> Unit) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess(SuccessTrueCallbackAlt(callback))
        request.setOnError(ApiErrorFalseCallbackAlt(callback))
        request.setOnFailure(ThrowableFalseCallbackAlt(callback))
    }

    class SuccessTrueCallbackAlt(val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(p1: Call<ResponseBaseBean<Any>>, p2: Any?) {
            callback.invoke(true)
        }
    }

    class ThrowableFalseCallbackAlt(val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
            // Transport failures and API errors both collapse to false, so the caller cannot tell
            // them apart or see the message.
            callback.invoke(false)
        }
    }

    class ApiErrorFalseCallbackAlt(val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult?) {
            callback.invoke(false)
        }
    }
}
