package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import app.common.request.ResponseCallbacks

/** Reports true on success and false on any failure or error. */
internal class RequestConfigurer(
    private val onResult: (Boolean) -> Unit,
) : (ResponseCallbacks<Any>) -> Unit {

    /**
     * Failure receives a Throwable and error an ApiResult. Both map to false, so callers cannot
     * tell them apart.
     */
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.setOnSuccess { call, data -> onResult(true) }
        request.setOnFailure { call, error -> onResult(false) }
        request.setOnError { call, result -> onResult(false) }
    }
}
