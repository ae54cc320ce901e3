package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import app.common.request.ResponseCallbacks

/** Reports true on success and false on any failure or error. */
internal class RequestConfigurer2(
    private val onResult: (Boolean) -> Unit,
) : (ResponseCallbacks<Any>) -> Unit {

    /**
     * Same mapping as RequestConfigurer. onResult gets no response data, only whether the request
     * succeeded.
     */
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess { call, data -> onResult(true) }
        request.setOnFailure { call, error -> onResult(false) }
        request.setOnError { call, result -> onResult(false) }
    }
}
