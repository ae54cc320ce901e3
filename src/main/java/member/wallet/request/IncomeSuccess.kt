/*
 * Unwraps a successful income response and hands its record_list to the caller together with a
 * true flag.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import retrofit2.Call

class IncomeSuccess(
    val callback: Function2<Boolean, ArrayList<IncomeBean>?, Unit>,
) : Function2<Call<ResponseBaseBean<IncomeBeanList>>, IncomeBeanList?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<IncomeBeanList>>, list: IncomeBeanList?) {
        // A null body makes the safe call yield (true, null), so a missing list can still come
        // with success.
        callback.invoke(true, list?.record_list)
    }
}
