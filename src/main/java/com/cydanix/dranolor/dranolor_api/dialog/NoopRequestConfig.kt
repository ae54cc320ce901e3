/*
 * Fills the success, error and failure slots with no-op handlers, so every outcome is handled
 * silently; the error slot gets the ApiResult-based handler and the failure slot gets the
 * Throwable-based one.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks

object NoopRequestConfig : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(configure: ResponseCallbacks<Any>) {
            configure.setOnSuccess(NoopSuccessCallbackAlt)
            configure.setOnError(NoopFailureCallback)
            configure.setOnFailure(NoopErrorCallback)
        }
    }
