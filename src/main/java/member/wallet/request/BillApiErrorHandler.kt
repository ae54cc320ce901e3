package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class BillApiErrorHandler(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function2<o0OO0O0_2<ResponseBaseBean<BillBean>>, ApiResult?, Unit> {

    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<BillBean>>, result: ApiResult?) {
        // The ApiResult is discarded, so an API error looks the same as a failure.
        callback(false, null)
    }
}
