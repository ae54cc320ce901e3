/*
 * Handles a successful CpHouse interaction by clearing the fragment's cpHouseInteracting flag and
 * showing the server's toast text when there is any.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.CpHouseInteractResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.common3.ToastUtils

class CpHouseInteractSuccessCallback(private val fragment: PublicLiveFragment) : Function2<Call<ResponseBaseBean<CpHouseInteractResult>>, CpHouseInteractResult?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<CpHouseInteractResult>>, p2: CpHouseInteractResult?) {
        fragment.cpHouseInteracting = false
        // takeIf rejects empty or whitespace-only text, so a null result, a null toast or a toast
        // of "  " all show nothing.
        val toastText = p2?.toast?.takeIf { it.isNotBlank() }
        if (toastText != null) ToastUtils.showToast(toastText)

    }

}
