/*
 * Adapts a two-argument result callback: success passes (true, null), failure passes false with
 * the ApiResult error or null.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.common.api.ApiResult

class ApiResultCallback(private val callback: (Boolean, String?) -> Unit) : Function2<Boolean, Any?, Unit> {
    override fun invoke(status: Boolean, result: Any?) {
        if (status) {
            callback(true, null)
        } else {
            callback(false, (result as? ApiResult)?.error)
        }
    }
}
