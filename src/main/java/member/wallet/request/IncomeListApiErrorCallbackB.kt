/*
 * Converts an API error on an income list call into a failed result: the caller's callback always
 * gets false and a null list. Neither the call nor the ApiResult is passed on.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeListApiErrorCallbackB(private val callback: (Boolean, java.util.ArrayList<IncomeBean>?) -> Unit): (Call<ResponseBaseBean<IncomeBeanList>>, ApiResult?) -> Unit{
    override fun invoke(p1: Call<ResponseBaseBean<IncomeBeanList>>, p2: ApiResult?) {
        // Java's ArrayList and Kotlin's ArrayList alias are the same type on the JVM, so this
        // callback type fits the C handler as well.
        callback.invoke(
            false,
            null
        )
    }

}
