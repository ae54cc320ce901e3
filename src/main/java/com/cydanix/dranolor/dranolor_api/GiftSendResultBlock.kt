/*
 * Handles a gift-send error response: it reports false to the LiveResult, and for result code
 * 10004 it also builds a route first.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import router.RequestBuilder
import router.Router
import retrofit2.Call
import callback.LiveResult

class GiftSendResultBlock(
    private val result: LiveResult<Boolean>
) : Function2<Call<ResponseBaseBean<GiftSend>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<GiftSend>>,
        apiResult: ApiResult?
    ) {
        // A null ApiResult skips the code check and goes straight to reporting false.
        if (apiResult != null) {
            // Result code 10004 routes to the rose purchase dialog
            if (apiResult.code == 10004) {
                RequestBuilder.create(Router.buildRoute("/pay/buy_rose_dialog"), "from", "10004").build()
            }
        }
        // Reached on every path, so code 10004 still ends with false.
        result.setResult(false)
    }
}
