/*
 * Handles a transport failure on an income list request by giving the caller false and a null
 * list.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.daltavia.core.common.api.ResponseBaseBean
import java.util.ArrayList
import retrofit2.Call

class IncomeFailure(
    val callback: Function2<Boolean, ArrayList<IncomeBean>?, Unit>,
) : Function2<Call<ResponseBaseBean<IncomeBeanList>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<IncomeBeanList>>, e: Throwable?) {
        // The Throwable is not forwarded, so the caller cannot tell network and parsing failures
        // apart.
        callback.invoke(false, null)
    }
}
