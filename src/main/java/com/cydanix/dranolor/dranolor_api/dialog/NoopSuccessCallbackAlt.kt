/*
 * Second no-op success handler for untyped-body requests; NoopRequestConfig registers this one.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object NoopSuccessCallbackAlt : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, body: Any?) {}
}
