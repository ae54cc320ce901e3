/*
 * Success handler that passes its stored index, paired with true, to the optional callback,
 * ignoring the call and the body.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ToggleTrueCallback(
            private val callback: ((Int, Boolean) -> Unit)?,
            private val index: Int
        ) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
            override fun invoke(call: Call<ResponseBaseBean<Any>>, body: Any?) {
                // Skipped silently when callback is null.
                callback?.invoke(index, true)
            }
        }
