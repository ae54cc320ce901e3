/*
 * Registers the gift frame success, throwable and API error callbacks on a ResponseCallbacks. All
 * three share one four-argument onResult: success flag, error code, error message and gift list.
 */
package app.gift.request

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import app.common.request.ResponseCallbacks

class GiftFrameRequestBuilder(
    private val onResult: (Boolean, String?, String?, List<Gift>?) -> Unit
) : (ResponseCallbacks<GiftFrameResponse>) -> Unit {

    override fun invoke(requestCallbacks: ResponseCallbacks<GiftFrameResponse>) {
        requestCallbacks.setOnSuccess(GiftFrameSuccessCallback(onResult))
        requestCallbacks.setOnFailure(GiftFrameThrowableCallback(onResult))
        requestCallbacks.setOnError(GiftFrameApiErrorCallback(onResult))
    }
}
