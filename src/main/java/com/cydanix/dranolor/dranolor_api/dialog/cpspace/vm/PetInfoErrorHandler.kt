/*
 * Callback for a pet info request that failed with a nullable Throwable, alongside the Retrofit
 * call; invoke takes no action.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.SpinePetInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object PetInfoErrorHandler : Function2<Call<ResponseBaseBean<SpinePetInfo>>, Throwable?, Unit> {
    /**
     * 猫猫信息加载失败
     */
    override fun invoke(p1: Call<ResponseBaseBean<SpinePetInfo>>, p2: Throwable?) {
    }
}
