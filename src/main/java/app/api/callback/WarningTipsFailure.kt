package app.api.callback

import app.network.ApiCall
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean

class WarningTipsFailure(
    private val onResult: (WarningTipsBean?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<WarningTipsBean?>>, Throwable?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<WarningTipsBean?>>,
        err: Throwable?
    ) {
        // Failure reports null, the same value that a successful call with empty data gives.
        onResult(null)
    }
}
