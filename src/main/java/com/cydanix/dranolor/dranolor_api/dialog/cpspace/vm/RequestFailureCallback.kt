/*
 * Maps an ApiResult outcome, which may be null, to onResult(false); CallbackRequestConfigurer
 * registers it through setOnError.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class RequestFailureCallback(
    private val onResult: (Boolean) -> Unit,
) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {

    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        result: ApiResult?,
    ) {
        // A null result still reports false.
        onResult(false)
    }
}
