/*
 * Handles an API-level error on an income list request by reporting false and no records to the
 * caller's callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import retrofit2.Call

class IncomeApiError(
    val callback: Function2<Boolean, ArrayList<IncomeBean>?, Unit>,
) : Function2<Call<ResponseBaseBean<IncomeBeanList>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<IncomeBeanList>>, result: ApiResult?) {
        // Errors carry no list and the ApiResult is dropped, so the caller sees (false, null) for
        // every API error.
        callback.invoke(false, null)

    }
}
