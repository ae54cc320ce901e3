/*
 * Reports a thrown failure on an income list call as false with no list, without passing on the
 * Call or the Throwable.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeListFailureCallbackC(private val callback: (Boolean, ArrayList<IncomeBean>?) -> Unit): (Call<ResponseBaseBean<IncomeBeanList>>, Throwable?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<IncomeBeanList>>, p2: Throwable?) {
        // Gives the same result as the C API-error wrapper, so the caller cannot tell the two
        // apart.
        callback.invoke(
            false,
            null
        )
    }
}
