/*
 * Attaches the C wrappers to the three outcome hooks of an income list response. Success reports
 * true with the record list, and both failure and API error report false with no list.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList

// Registers the success, failure and error callbacks of an income list request.
class IncomeListRequestHandlerC(private val callback: (Boolean, ArrayList<IncomeBean>?) -> Unit): (ResponseCallbacks<IncomeBeanList>) -> Unit{
    /**
     * One callback instance is shared by all three wrappers, so it must accept both success and
     * failure shapes.
     */
    override fun invoke(p1: ResponseCallbacks<IncomeBeanList>) {
        p1.onSuccess(
            IncomeListSuccessCallbackC(
                callback
            )
        )
        p1.onFailure(
            IncomeListFailureCallbackC(
                callback
            )
        )
        // The API-error path gives the same false and null as a thrown failure.
        p1.onError(
            IncomeListApiErrorCallbackC(
                callback
            )
        )
    }
}
