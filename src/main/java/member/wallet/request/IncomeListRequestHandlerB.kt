/*
 * Attaches the B wrappers to an income list response. On success the caller gets true and the
 * record list. On a thrown failure or an API error it gets false and null.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList

// Registers the success, failure and error callbacks of an income list request.
class IncomeListRequestHandlerB(private val callback: (Boolean, java.util.ArrayList<IncomeBean>?) -> Unit): (ResponseCallbacks<IncomeBeanList>) -> Unit{
    /**
     * The three wrappers share one callback, so the caller must handle both true and false in one
     * place.
     */
    override fun invoke(p: ResponseCallbacks<IncomeBeanList>) {
        p.onSuccess(
            IncomeListSuccessCallbackB(
                callback
            )
        )
        p.onFailure(
            IncomeListFailureCallbackB(
                callback
            )
        )
        // The API-error wrapper also passes false and null, so the error detail is lost at this
        // point.
        p.onError(
            IncomeListApiErrorCallbackB(
                callback
            )
        )
    }
}
