/*
 * Singleton function object matching a (Call, ApiResult?) callback; its invoke ignores both
 * arguments and does nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

object ConveneResultHandler : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit{
    override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {

    }
}
