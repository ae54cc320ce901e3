/*
 * Configures a gift-send request's three response hooks around one shared LiveResult<Boolean>:
 * success reports true, while error and failure report false.
 */
package com.cydanix.dranolor.dranolor_api

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.gift.GiftSend
import callback.LiveResult

class GiftSendRequestBlock(
    private val result: LiveResult<Boolean>
) : Function1<ResponseCallbacks<GiftSend>, Unit> {

    override fun invoke(request: ResponseCallbacks<GiftSend>) {
        // All three blocks are given the same result object, so whichever hook fires writes to it.
        request.onSuccess = GiftSendSuccessBlock(result)
        request.onError = GiftSendResultBlock(result)
        request.onFailure = GiftSendErrorBlock(result)
    }
}
