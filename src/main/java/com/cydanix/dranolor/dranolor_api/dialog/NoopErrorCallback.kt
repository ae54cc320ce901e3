/*
 * Handler for a call and a possibly null Throwable that ignores both and returns.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object NoopErrorCallback : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, error: Throwable?) {}
}
