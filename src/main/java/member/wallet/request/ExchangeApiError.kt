package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall

class ExchangeApiError(
    val callback: Function2<Boolean, ExchangeResultBean?, Unit>,
) : Function2<ApiCall<ResponseBaseBean<ExchangeResultBean>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<ExchangeResultBean>>, result: ApiResult?) {
        // Error yields false and null too, so callers cannot tell it apart from a failure.
        callback(false, null)
    }
}
