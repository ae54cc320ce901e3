/*
 * Handles a failed gift-send call by reporting false to the shared LiveResult.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import callback.LiveResult

class GiftSendErrorBlock(
    private val result: LiveResult<Boolean>
) : Function2<Call<ResponseBaseBean<GiftSend>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<GiftSend>>,
        throwable: Throwable?
    ) {
        // The call and the throwable are not inspected, so a null throwable also yields false.
        result.setResult(false)
    }
}
