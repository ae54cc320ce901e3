package com.cydanix.zalvonor

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
import result.LiveResult

internal class BooleanErrorHandler(
    private val liveResult: LiveResult<Boolean?>
) : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?) {
        // An API error posts false, so observers learn the request did not succeed.
        liveResult.post(false)
    }
}
