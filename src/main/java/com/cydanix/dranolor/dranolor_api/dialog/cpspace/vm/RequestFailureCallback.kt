package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class RequestFailureCallback(
    private val onResult: (Boolean) -> Unit,
) : (ApiCall<ResponseBaseBean<Any>>, ApiResult) -> Unit {

    /**
     * Called with an ApiResult. Its content is dropped, and only false reaches onResult.
     */
    override fun invoke(
        call: ApiCall<ResponseBaseBean<Any>>,
        result: ApiResult,
    ) {
        onResult(false)
    }
}
