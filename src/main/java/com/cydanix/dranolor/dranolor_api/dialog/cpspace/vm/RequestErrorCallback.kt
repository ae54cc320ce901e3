package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class RequestErrorCallback(
    private val onResult: (Boolean) -> Unit,
) : (ApiCall<ResponseBaseBean<Any>>, Throwable) -> Unit {

    /**
     * Called with a Throwable. The exception is not passed on, only false.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable) {
        onResult(false)
    }
}
