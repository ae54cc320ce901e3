/*
 * Shows one fixed toast when the mic lock request fails, whatever the Throwable holds.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.common3.ToastUtils

object LockMicFailureCallback : Function2<Call<ResponseBaseBean<String>>, Throwable?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<String>>, p2: Throwable?) {
        ToastUtils.showToast("操作失败，请稍后重试")
    }

}
