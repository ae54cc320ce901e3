/*
 * Reports an API-level failure of the mic lock or unlock request by toasting the server's error
 * text, or a fixed message when that text is null.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.common3.ToastUtils

object LockMicApiResultCallback : Function2<Call<ResponseBaseBean<String>>, ApiResult?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<String>>, p2: ApiResult?) {
        ToastUtils.showToast((p2?.error ?: "操作失败，请稍后重试"))
    }

}
