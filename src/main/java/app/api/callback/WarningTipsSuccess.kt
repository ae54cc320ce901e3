/*
 * Passes the response bean straight to the callback, even when it is null. A null value alone
 * doesn't mean the request failed.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.core.common.data.live.WarningTipsBean
import com.daltavia.core.common.api.ResponseBaseBean

class WarningTipsSuccess(
    private val onResult: (WarningTipsBean?) -> Unit
) : Function2<Call<ResponseBaseBean<WarningTipsBean?>>, WarningTipsBean?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<WarningTipsBean?>>,
        data: WarningTipsBean?
    ) {
        onResult(data)
    }
}
