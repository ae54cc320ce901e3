package member.wallet.request

import apirequest.ApiRequestScope
import com.cydanix.feature.member.member_wallet.bean.BillBean

class BillRequestBlock(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function1<ApiRequestScope<BillBean>, Unit> {

    // Every outcome of the request is reported through the same callback.
    override fun invoke(request: ApiRequestScope<BillBean>) {
        // Success passes the received bean through; failure and error both report false with null
        // data.
        request.onSuccess = BillSuccessHandler(callback)
        request.onFailure = BillFailureHandler(callback)
        request.onError = BillApiErrorHandler(callback)
    }
}
