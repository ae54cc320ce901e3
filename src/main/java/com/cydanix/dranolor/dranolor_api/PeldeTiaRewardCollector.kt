/*
 * Emits reward-list data on success, then separately emits a null, unassisted entry when the
 * result is an ApiResult with code 20013.
 */
package com.cydanix.dranolor.dranolor_api

import app.model.live.RedPackageRainRewardListReadyData
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList
import com.daltavia.core.common.api.ApiResult

internal class PeldeTiaRewardCollector(
    private val success: Boolean,
    private val viewModel: PublicLiveViewModel,
    private val result: Any?,
    private val isAssist: Boolean
) {
    suspend fun collect() {
        if (success) {
            // A result that is not a PeldeTiaRewardList still emits here, with a null box.
            viewModel.peldeTiaRewardFlow.emit(
                RedPackageRainRewardListReadyData(
                    data = result as? PeldeTiaRewardList,
                    assisted = isAssist
                )
            )
        }
        // This check is independent of success, so when both hold the flow receives two emissions,
        // the reward one first.
        if ((result as? ApiResult)?.code == 20013) {
            viewModel.peldeTiaRewardFlow.emit(RedPackageRainRewardListReadyData(data = null, assisted = false))
        }
    }
}
