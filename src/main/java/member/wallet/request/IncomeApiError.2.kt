package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import net.ApiCall
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeApiError(private val callback: (Boolean, ArrayList<IncomeBean>?) -> Unit): (ApiCall<ResponseBaseBean<IncomeBeanList>>, ApiResult?) -> Unit{
    override fun invoke(p1: ApiCall<ResponseBaseBean<IncomeBeanList>>, p2: ApiResult?) {
        // The ApiResult is discarded, so this error looks the same to the callback as a failure.
        callback.invoke(false, null)
    }
}
