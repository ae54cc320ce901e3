package member.wallet.request

import app.common.request.ResponseCallbacks
import com.cydanix.feature.member.member_wallet.bean.BillBean

class BillRequestBlock(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function1<ResponseCallbacks<BillBean>, Unit> {

    // Every outcome of the request is reported through the same callback.
    override fun invoke(request: ResponseCallbacks<BillBean>) {
        // Success passes the received bean through; failure and error both report false with null
        // data.
        request.onSuccess = BillSuccessHandler(callback)
        request.onFailure = BillFailureHandler(callback)
        request.onError = BillApiErrorHandler(callback)
    }
}
