/*
 * A second no-op success handler for ApiResult requests, behaving like ApiResultSuccessCallback;
 * both the call and the result are ignored.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object ApiResultSuccessCallbackAlt : (Call<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {}
        }
