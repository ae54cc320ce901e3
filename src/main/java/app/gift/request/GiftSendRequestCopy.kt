package app.gift.request

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.gift.GiftSend

/**
 * Routes the success, API error and failure callbacks of a gift-send request to [onResult].
 */
class GiftSendRequestCopy(private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit) : Function1<ResponseCallbacks<GiftSend>, Unit> {
    /**
     * Ending with Unit gives the expression-bodied invoke a Unit result, as Function1 requires,
     * whatever onFailure returns.
     */
    override fun invoke(p1: ResponseCallbacks<GiftSend>) = p1.run {
        onSuccess(GiftSendSuccessCallbackCopy(onResult))
        onError(GiftSendApiErrorCallbackCopy(onResult))
        onFailure(GiftSendThrowableCallbackCopy(onResult))
        Unit
    }
}
