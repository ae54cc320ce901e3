/*
 * Reports an API error on the WarningTips call as a null bean. The callback can't tell this apart
 * from a success with null data.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class WarningTipsApiError(
    private val onResult: (WarningTipsBean?) -> Unit
) : Function2<Call<ResponseBaseBean<WarningTipsBean?>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<WarningTipsBean?>>,
        err: ApiResult?
    ) {
        onResult(null)
    }
}
