/*
 * Success handler for ApiResult requests that does nothing with the call or the result, including
 * when the result is null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object ApiResultSuccessCallback : (Call<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {}
        }
