/*
 * Handles an API-error response to the CP gift request by calling the caller's callback with null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class CpGiftApiErrorCallback(private val callback: (Gift?) -> Unit) :
        Function2<Call<ResponseBaseBean<Gift>>, ApiResult?, Unit> {

    override fun invoke(
            call: Call<ResponseBaseBean<Gift>>,
            result: ApiResult?
    ) {
        // The call and the error result are both ignored. Unlike the success handler, this leaves
        // the dialog's mCpGift unchanged.
        callback.invoke(null)
    }
}
