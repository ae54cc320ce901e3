/*
 * Wires one onResult handler into all three outcome slots of a ResponseCallbacks (success, API
 * error and throwable failure), so the caller learns of every consume-gold outcome through the
 * same (Boolean, response) lambda.
 */
package app.gift.request

import com.daltavia.business.gift.view.panel.bean.ConsumeGoldResponse
import app.common.request.ResponseCallbacks

class ConsumeGoldRequestBuilder(
    private val onResult: (Boolean, ConsumeGoldResponse?) -> Unit
) : (ResponseCallbacks<ConsumeGoldResponse>) -> Unit {

    override fun invoke(requestCallbacks: ResponseCallbacks<ConsumeGoldResponse>) {
        requestCallbacks.setOnSuccess(ConsumeGoldSuccessCallback(onResult))
        requestCallbacks.setOnError(ConsumeGoldApiErrorCallback(onResult))
        requestCallbacks.setOnFailure(ConsumeGoldThrowableCallback(onResult))
    }
}
