/*
 * Maps an API-level error on an exchange request to a false flag and no result bean on the
 * caller's callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ExchangeApiError(
    val callback: Function2<Boolean, ExchangeResultBean?, Unit>,
) : Function2<Call<ResponseBaseBean<ExchangeResultBean>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<ExchangeResultBean>>, result: ApiResult?) {
        // The ApiResult is ignored, so the caller receives only (false, null).
        callback(false, null)
    }
}
