package app.api.callback

import app.network.ApiCall
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * There is no success flag, so a null bean here looks the same as a failure.
 */
class WarningTipsSuccess(
    private val onResult: (WarningTipsBean?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<WarningTipsBean?>>, WarningTipsBean?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<WarningTipsBean?>>,
        data: WarningTipsBean?
    ) {
        onResult(data)
    }
}
