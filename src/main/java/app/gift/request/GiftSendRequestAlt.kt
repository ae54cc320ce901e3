package app.gift.request

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.gift.GiftSend

/**
 * Routes the success, API error and failure callbacks of a gift-send request to [onResult].
 */
class GiftSendRequestAlt(
    private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit
) : Function1<ResponseCallbacks<GiftSend>, Unit> {
    /**
     * Unit closes the run block so invoke returns Unit as Function1 requires, regardless of what
     * onFailure returns.
     */
    override fun invoke(p1: ResponseCallbacks<GiftSend>) = p1.run {
        onSuccess(GiftSendSuccessCallback(onResult))
        onError(GiftSendApiErrorCallback(onResult))
        onFailure(GiftSendThrowableCallback(onResult))
        Unit
    }
}
