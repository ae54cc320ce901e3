/*
 * Reports onResult(true) on success; CallbackRequestConfigurer registers it through setOnSuccess.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class RequestSuccessCallback(
    private val onResult: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        // The response data is ignored, even when null.
        onResult(true)
    }
}
