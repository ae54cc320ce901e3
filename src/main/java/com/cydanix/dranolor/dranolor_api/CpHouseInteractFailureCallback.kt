/*
 * Handles a transport failure of the CpHouse interaction request by clearing the fragment's
 * cpHouseInteracting flag and showing one fixed toast.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.CpHouseInteractResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.common3.ToastUtils

class CpHouseInteractFailureCallback(private val fragment: PublicLiveFragment) : Function2<Call<ResponseBaseBean<CpHouseInteractResult>>, Throwable?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<CpHouseInteractResult>>, p2: Throwable?) {
        fragment.cpHouseInteracting = false
        // The Throwable is ignored, so every failure cause gets this same message.
        ToastUtils.showToast("网络异常，请稍后重试")
    }

}
