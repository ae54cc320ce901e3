package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class ApiErrorFalseCallbackB(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, apiResult: ApiResult?) {
        // API errors report false too, so callers cannot tell them from failures.
        callback(false)
    }
}
