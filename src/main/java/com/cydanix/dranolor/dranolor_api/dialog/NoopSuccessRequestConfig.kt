/*
 * Sets only a no-op success handler; this config leaves the error and failure handlers untouched.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks

object NoopSuccessRequestConfig : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(configure: ResponseCallbacks<Any>) {
        configure.setOnSuccess(NoopSuccessCallback)
    }
}
