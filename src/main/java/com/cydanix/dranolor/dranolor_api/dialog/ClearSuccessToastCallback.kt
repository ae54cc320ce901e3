/*
 * Success handler that shows the same fixed toast message on every successful response, ignoring
 * the call and the body, even when the body is null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common3.ToastUtils
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object ClearSuccessToastCallback : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
                override fun invoke(call: Call<ResponseBaseBean<Any>>, body: Any?) {
                    ToastUtils.showToast("清人成功")
                }
            }
