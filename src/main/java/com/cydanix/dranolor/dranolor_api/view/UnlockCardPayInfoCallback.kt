/*
 * Success handler for the unlock-card pay-info request. It stores the returned info on the view
 * and tags it with the game level the request was made for. It then shows the info in the mic
 * container and runs the follow-up callback.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class UnlockCardPayInfoCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val level: Int,
    private val callback: () -> Unit
) : (Call<ResponseBaseBean<PublicLivePayInfo>>, PublicLivePayInfo?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<PublicLivePayInfo>>,
        data: PublicLivePayInfo?
    ) {
        view.mPayInfo = data
        // The level is set only when data exists; a null response clears mPayInfo and the display
        // instead.
        data?.let {
            // This writes through view.mPayInfo, which is the data object that was just assigned.
            view.mPayInfo?.game_level = level
        }
        view.mBinding?.micContainer?.updatePayInfo(data)
        callback()
    }

}
