package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class ApiErrorFalseCallbackA(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, apiResult: ApiResult?) {
        // API errors also report false, indistinguishable from a transport failure.
        callback(false)
    }
}
