/*
 * Wires one (Boolean, List<OperationRecord>) callback into a pet info request: invoking the config
 * sets the success, failure and error handlers, each built around that same callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.core.common.data.live.SpinePetInfo
import app.common.request.ResponseCallbacks

/**
 * 宠物信息请求配置
 */
class SpinePetInfoRequestConfig(
    private val callback: (Boolean, List<OperationRecord>) -> Unit
) : (ResponseCallbacks<SpinePetInfo>) -> Unit {
    override fun invoke(request: ResponseCallbacks<SpinePetInfo>) {
        // The callback gets true with the records on success, and false with an empty list on
        // either the failure or the error path.
        request.apply {
            onSuccess = SpinePetInfoSuccessCallback(callback)
            onFailure = SpinePetInfoFailureCallback(callback)
            onError = SpinePetInfoErrorCallback(callback)
        }
    }
}
