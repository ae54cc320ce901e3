/*
 * Failure callback for the first-pay status request: the Throwable is neither rethrown nor logged
 * here, and a default FirstPayStatusBean is posted so observers still get a value.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import result.LiveResult

internal class FirstPayStatusErrorHandler(
    private val liveResult: LiveResult<FirstPayStatusBean>
) : (Call<ResponseBaseBean<FirstPayStatusBean>>, Throwable) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<FirstPayStatusBean>>, error: Throwable) {
        liveResult.post(FirstPayStatusBean())
    }
}
