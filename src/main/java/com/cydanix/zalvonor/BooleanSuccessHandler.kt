/*
 * Success callback for Boolean requests: posts true whatever the payload is, so a null data value
 * still counts as success.
 */
package com.cydanix.zalvonor

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import result.LiveResult

internal class BooleanSuccessHandler(
    private val liveResult: LiveResult<Boolean?>
) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        liveResult.post(true)
    }
}
