package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import app.common.request.ResponseCallbacks

/** Reports true on success and false on any failure or error. */
internal class CallbackRequestConfigurer(
    private val onResult: (Boolean) -> Unit,
) : (ResponseCallbacks<Any>) -> Unit {

    override fun invoke(request: ResponseCallbacks<Any>) {
        // Same mapping using named classes. setOnFailure takes the Throwable type in
        // RequestErrorCallback, and setOnError takes the ApiResult type in RequestFailureCallback.
        request.setOnSuccess(RequestSuccessCallback(onResult))
        request.setOnFailure(RequestErrorCallback(onResult))
        request.setOnError(RequestFailureCallback(onResult))
    }
}
