/*
 * Adapts an API-error outcome of a bill request into the shared bill callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BillApiErrorHandler(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function2<Call<ResponseBaseBean<BillBean>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<BillBean>>, result: ApiResult?) {
        // The ApiResult is discarded, so callers see the same (false, null) as a transport failure
        // from BillFailureHandler.
        callback(false, null)
    }
}
