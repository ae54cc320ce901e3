/*
 * Registers ApiResultSuccessCallbackAlt, which ignores the result, as the only success handler for
 * ApiResult requests; no error or failure handler is set.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

object ApiResultRequestConfigAlt : (ResponseCallbacks<ApiResult>) -> Unit {
        override fun invoke(configure: ResponseCallbacks<ApiResult>) {
            configure.setOnSuccess(ApiResultSuccessCallbackAlt)
        }
    }
