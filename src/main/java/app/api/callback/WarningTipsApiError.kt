package app.api.callback

import app.network.ApiCall
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class WarningTipsApiError(
    private val onResult: (WarningTipsBean?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<WarningTipsBean?>>, ApiResult?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<WarningTipsBean?>>,
        err: ApiResult?
    ) {
        // API errors also collapse to null, and the ApiResult is never passed to onResult.
        onResult(null)
    }
}
