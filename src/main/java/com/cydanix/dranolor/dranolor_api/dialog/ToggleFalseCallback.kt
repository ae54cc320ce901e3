/*
 * Error handler that passes its stored index, paired with false, to the optional callback; the
 * call and the ApiResult are ignored.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ToggleFalseCallback(
            private val callback: ((Int, Boolean) -> Unit)?,
            private val index: Int
        ) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
                // When callback is null, the safe call skips it and nothing is reported.
                callback?.invoke(index, false)
            }
        }
