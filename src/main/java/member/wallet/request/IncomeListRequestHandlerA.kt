/*
 * Attaches one result callback to the success, failure and API-error hooks of an income list
 * response, so every outcome ends in the same function.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList

// Registers the success, failure and error callbacks of an income list request.
class IncomeListRequestHandlerA(private val callback:(Boolean, ArrayList<IncomeBean>?) -> Unit): (ResponseCallbacks<IncomeBeanList>) -> Unit{
    /**
     * Each hook gets its own wrapper, built around the same callback instance. The arguments that
     * reach the callback depend on those wrapper classes.
     */
    override fun invoke(p1: ResponseCallbacks<IncomeBeanList>) {
        p1.onSuccess(
            IncomeSuccess(
                callback
            )
        )
        p1.onFailure(
            IncomeFailure(
                callback
            )
        )
        p1.onError(
            IncomeApiError(
                callback
            )
        )
    }

}
