/*
 * Error callback for the first-pay status request: any API error posts a default
 * FirstPayStatusBean and leaves the cached status in ZalvonorModule untouched, unlike the success
 * path.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import result.LiveResult

internal class FirstPayStatusApiResultHandler(
    private val liveResult: LiveResult<FirstPayStatusBean>
) : (Call<ResponseBaseBean<FirstPayStatusBean>>, ApiResult?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<FirstPayStatusBean>>, error: ApiResult?) {
        liveResult.post(FirstPayStatusBean())
    }
}
