/*
 * Error callback for Boolean requests: any API error, whatever the ApiResult holds and even when
 * it is null, posts false to the LiveResult.
 */
package com.cydanix.zalvonor

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import result.LiveResult

internal class BooleanErrorHandler(
    private val liveResult: LiveResult<Boolean?>
) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, error: ApiResult?) {
        liveResult.post(false)
    }
}
