package app.api.callback

import app.network.ApiCall
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class PrologueSwitchApiError(
    private val onResult: (Boolean) -> Unit
) : Function2<ApiCall<ResponseBaseBean<Any?>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, err: ApiResult?) {
        // An API error result reports false, the same as a transport failure.
        onResult(false)
    }
}
