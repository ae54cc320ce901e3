/*
 * Turns a successful income list response into true plus its record list, as the caller's callback
 * expects.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeListSuccessCallbackB(private val callback: (Boolean, java.util.ArrayList<IncomeBean>?) -> Unit): (Call<ResponseBaseBean<IncomeBeanList>>, IncomeBeanList?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<IncomeBeanList>>, p2: IncomeBeanList?) {
        // With ?., a null body gives true and null. A success therefore does not promise a list,
        // and callers must null-check it.
        callback.invoke(
            true,
            p2?.record_list
        )
    }

}
