/*
 * Handler for an untyped-body call and a possibly null ApiResult; it does nothing with either
 * argument.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object NoopFailureCallback : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {}
}
