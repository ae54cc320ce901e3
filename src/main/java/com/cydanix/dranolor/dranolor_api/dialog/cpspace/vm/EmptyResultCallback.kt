package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

// Ignores the response body.
internal object EmptyResultCallback : Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit> {
    /**
     * The success handler discards the decoded data and updates nothing.
     */
    override fun invoke(
        call: ApiCall<ResponseBaseBean<Any>>,
        data: Any?,
    ) {
    }
}
