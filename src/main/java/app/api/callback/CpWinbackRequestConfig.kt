/*
 * Routes the outcome of the apply request into one four-argument callback carrying a success flag,
 * data, code and message. invoke registers one handler per outcome, and each fills the arguments
 * its own way. Callers can tell the cases apart by code: 0 on success, -1 on a thrown failure, and
 * the ApiResult's code on an API error.
 */
package app.api.callback

import app.common.request.ResponseCallbacks
import com.cydanix.msg.msg_common.msg.bean.CpWinbackApplyData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * CP挽回申请请求的回调配置
 */
class CpWinbackRequestConfig(val callback: (
    success: Boolean,
    data: CpWinbackApplyData?,
    code: Int?,
    error: String?) -> Unit) : (ResponseCallbacks<CpWinbackApplyData>) -> Unit {

    override fun invoke(request: ResponseCallbacks<CpWinbackApplyData>) {
        request.setOnSuccess(CpWinbackSuccessCallback(callback))
        request.setOnError(CpWinbackApiErrorCallback(callback))
        request.setOnFailure(CpWinbackThrowableCallback(callback))
    }

    class CpWinbackSuccessCallback(val callback: (
        success: Boolean,
        data: CpWinbackApplyData?,
        code: Int?,
        error: String?) -> Unit) : (Call<ResponseBaseBean<CpWinbackApplyData>>, CpWinbackApplyData?) -> Unit {
        override fun invoke(p1: Call<ResponseBaseBean<CpWinbackApplyData>>, p2: CpWinbackApplyData?) {
            // The data is passed through as given, so a success may still deliver null data.
            callback.invoke(true, p2, 0, null)
        }
    }

    class CpWinbackApiErrorCallback(val callback: (
        success: Boolean,
        data: CpWinbackApplyData?,
        code: Int?,
        error: String?) -> Unit) : (Call<ResponseBaseBean<CpWinbackApplyData>>, ApiResult?) -> Unit {
        override fun invoke(p1: Call<ResponseBaseBean<CpWinbackApplyData>>, p2: ApiResult?) {
            // A null ApiResult yields a null code and message, giving (false, null, null, null).
            callback.invoke(false, null, p2?.code, p2?.error)
        }
    }

    class CpWinbackThrowableCallback(val callback: (
        success: Boolean,
        data: CpWinbackApplyData?,
        code: Int?,
        error: String?) -> Unit) : (Call<ResponseBaseBean<CpWinbackApplyData>>, Throwable?) -> Unit {
        override fun invoke(p1: Call<ResponseBaseBean<CpWinbackApplyData>>, p2: Throwable?) {
            // The message is null if either the throwable or its message is null.
            callback.invoke(false, null, -1, p2?.message)
        }
    }
}
