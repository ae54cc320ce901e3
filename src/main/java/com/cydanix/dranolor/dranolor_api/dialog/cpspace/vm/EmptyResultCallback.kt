/*
 * Success handler that does nothing with the call or the decoded data, so the response goes
 * unused.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

// Ignores the response body.
internal object EmptyResultCallback : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        data: Any?,
    ) {
    }
}
