/*
 * Turns a thrown Throwable into onResult(false); CallbackRequestConfigurer registers it through
 * setOnFailure.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class RequestErrorCallback(
    private val onResult: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Throwable) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable) {
        // The error itself is not passed on.
        onResult(false)
    }
}
