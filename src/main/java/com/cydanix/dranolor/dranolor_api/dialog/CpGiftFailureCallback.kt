/*
 * Handles a failed CP gift call by dropping the Throwable and giving the callback null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class CpGiftFailureCallback(private val callback: (Gift?) -> Unit) :
    Function2<Call<ResponseBaseBean<Gift>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<Gift>>,
        e: Throwable?
    ) {
        // This matches the API-error handler, so the caller cannot tell failure from error.
        callback.invoke(null)
    }
}
