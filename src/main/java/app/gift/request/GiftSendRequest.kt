package app.gift.request

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.gift.GiftSend

/**
 * Routes the success, API error and failure callbacks of a gift-send request to [onResult].
 */
class GiftSendRequest(
    private val onResult: (success: Boolean, errorCode: String?, errorMsg: String?, data: GiftSend?) -> Unit
) : (ResponseCallbacks<GiftSend>) -> Unit {

    /**
     * Closing with Unit makes invoke return Unit, matching the function type, whatever onFailure
     * itself returns.
     */
    override fun invoke(p1: ResponseCallbacks<GiftSend>) = p1.run {
        onSuccess(GiftSendSuccessHandler(onResult))
        onError(GiftSendApiErrorHandler(onResult))
        onFailure(GiftSendThrowableHandler(onResult))
        Unit
    }
}
