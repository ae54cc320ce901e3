/*
 * Failure handler for the pay-info request. Whatever the error is, it clears the pay info shown in
 * the mic container and then runs the follow-up callback.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class PayInfoErrorCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val callback: () -> Unit
) : (Call<ResponseBaseBean<PublicLivePayInfo>>, Throwable?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<PublicLivePayInfo>>,
        data: Throwable?
    ) {
        view.mBinding?.micContainer?.updatePayInfo(null)
        // The follow-up runs after the clearing step, and it still runs when the binding is null.
        callback()
    }

}
