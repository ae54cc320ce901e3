/*
 * Passes a successful income list response to the callback as true plus the body's record list.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeListSuccessCallbackC(private val callback: (Boolean, ArrayList<IncomeBean>?) -> Unit): (Call<ResponseBaseBean<IncomeBeanList>>, IncomeBeanList?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<IncomeBeanList>>, p2: IncomeBeanList?) {
        // A null body still reports true, with a null list instead of an exception.
        callback.invoke(
            true,
            p2?.record_list
        )
    }
}
