/*
 * Registers a success handler that ignores its result, for requests whose response body is an
 * ApiResult.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

object ApiResultRequestConfig : (ResponseCallbacks<ApiResult>) -> Unit {
        override fun invoke(configure: ResponseCallbacks<ApiResult>) {
            configure.setOnSuccess(ApiResultSuccessCallback)
        }
    }
