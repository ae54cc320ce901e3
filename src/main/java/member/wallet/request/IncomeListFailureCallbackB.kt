/*
 * Handles a thrown failure on an income list call by passing false and a null list to the caller's
 * callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeListFailureCallbackB(private val callback: (Boolean, java.util.ArrayList<IncomeBean>?) -> Unit): (Call<ResponseBaseBean<IncomeBeanList>>, Throwable?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<IncomeBeanList>>, p2: Throwable?) {
        // The Throwable is ignored, so the caller sees the same false and null as the B API-error
        // case.
        callback.invoke(
            false,
            null
        )
    }
}
