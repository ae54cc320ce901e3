/*
 * Callback that ignores both the call and its ApiResult. SilentApiRequest installs it as the
 * success handler.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

object EmptyApiResultCallback : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // no-op
    }
}
