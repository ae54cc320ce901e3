/*
 * Adapts one Boolean callback into a ResponseCallbacks configurator: invoking it installs success,
 * failure and error handlers that each wrap that same callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import app.common.request.ResponseCallbacks

/**
 * 布尔类型请求配置
 */
class BooleanRequestConfig(
    private val callback: (Boolean) -> Unit
) : (ResponseCallbacks<Any>) -> Unit {
    override fun invoke(request: ResponseCallbacks<Any>) {
        request.apply {
            onSuccess = RequestSuccessCallback(callback)
            onFailure = RequestErrorCallback(callback)
            onError = RequestFailureCallback(callback)
        }
    }
}
