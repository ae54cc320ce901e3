/*
 * Registers the lock-mic handlers for the three outcomes of a string request. Success gets a
 * callback holding the lock flag and fragment; errors and failures get fixed callbacks.
 */
package com.cydanix.dranolor.dranolor_api

import app.common.request.ResponseCallbacks

class RequestBuilderInit(
    private val lock: Boolean,
    private val fragment: PublicLiveFragment,
) : Function1<ResponseCallbacks<String>, Unit> {
    override fun invoke(callbacks: ResponseCallbacks<String>) {
        callbacks.onSuccess(LockMicSuccessCallback(lock, fragment))
        callbacks.onError(LockMicApiResultCallback)
        callbacks.onFailure(LockMicFailureCallback)
    }
}
