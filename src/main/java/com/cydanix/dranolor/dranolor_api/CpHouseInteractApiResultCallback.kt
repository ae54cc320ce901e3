/*
 * Resets the fragment's cpHouseInteracting flag when the CpHouse interaction request ends with an
 * ApiResult.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.CpHouseInteractResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class CpHouseInteractApiResultCallback(private val fragment: PublicLiveFragment) : Function2<Call<ResponseBaseBean<CpHouseInteractResult>>, ApiResult?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<CpHouseInteractResult>>, p2: ApiResult?) {
        // The call and the ApiResult are not inspected, and this path shows no message to the
        // user.
        fragment.cpHouseInteracting = false
    }

}
