/*
 * Adapts an API error on an income list call to the two-argument result callback, reporting false
 * with no list.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeListApiErrorCallbackC(private val callback: (Boolean, ArrayList<IncomeBean>?) -> Unit): (Call<ResponseBaseBean<IncomeBeanList>>, ApiResult?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<IncomeBeanList>>, p2: ApiResult?) {
        // The ApiResult is dropped, so the caller gets no error code or message.
        callback.invoke(false, null)
    }
}
