/*
 * Separate no-op callback with the same signature as EmptyApiResultCallback. SilentApiRequestAlt
 * installs it as its success handler.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

object EmptyApiResultCallbackAlt : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // no-op
    }
}
