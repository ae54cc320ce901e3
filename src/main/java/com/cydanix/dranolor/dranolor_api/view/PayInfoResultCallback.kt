/*
 * Handler for a pay-info call that ends with an ApiResult rather than pay data. It clears the mic
 * container's pay info and then runs the follow-up callback.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class PayInfoResultCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val callback: () -> Unit
) : (Call<ResponseBaseBean<PublicLivePayInfo>>, ApiResult?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<PublicLivePayInfo>>,
        data: ApiResult?
    ) {
        // The ApiResult is never read: the display is cleared with null no matter what the result
        // holds.
        view.mBinding?.micContainer?.updatePayInfo(null)
        callback()
    }

}
