/*
 * Handles a successful gift-send response by posting a GiftSendEvent carrying the returned
 * GiftSend, which may be null, on the event bus and then reporting true to the LiveResult.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import app.event.bus.EventBusProxy
import app.event2.GiftSendEvent
import retrofit2.Call
import callback.LiveResult

class GiftSendSuccessBlock(
    private val result: LiveResult<Boolean>
) : Function2<Call<ResponseBaseBean<GiftSend>>, GiftSend?, Unit> {

    fun onGiftSent(call: Call<ResponseBaseBean<GiftSend>>, giftSend: GiftSend?) {
        EventBusProxy.post(GiftSendEvent(giftSend))
        result.setResult(true)
    }

    override fun invoke(
        call: Call<ResponseBaseBean<GiftSend>>,
        giftSend: GiftSend?
    ) {
        // The call is passed on, but onGiftSent does not read it.
        onGiftSent(call, giftSend)
    }
}
