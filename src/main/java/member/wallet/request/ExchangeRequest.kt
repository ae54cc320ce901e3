/*
 * Routes every outcome of an exchange request to one callback by registering three handlers that
 * share it on the ResponseCallbacks.
 */
package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean

class ExchangeRequest(
    val callback: Function2<Boolean, ExchangeResultBean?, Unit>,
) : Function1<ResponseCallbacks<ExchangeResultBean>, Unit> {
    /**
     * Only ExchangeSuccess passes a bean through; failure and API error both report (false, null).
     */
    override fun invoke(request: ResponseCallbacks<ExchangeResultBean>) {
        request.setOnSuccess(ExchangeSuccess(callback = callback))
        request.setOnFailure(ExchangeFailure(callback = callback))
        request.setOnError(ExchangeApiError(callback = callback))
    }
}
