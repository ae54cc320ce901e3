/*
 * Builds per-item handlers that share one optional callback and index: success reports (index,
 * true) and error reports (index, false). No failure handler is registered, so a Throwable failure
 * yields no report.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks

class ToggleRequestConfig(
        private val callback: ((Int, Boolean) -> Unit)?,
        private val index: Int
    ) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(configure: ResponseCallbacks<Any>) {
            configure.setOnSuccess(ToggleTrueCallback(callback, index))
            configure.setOnError(ToggleFalseCallback(callback, index))
        }
    }
