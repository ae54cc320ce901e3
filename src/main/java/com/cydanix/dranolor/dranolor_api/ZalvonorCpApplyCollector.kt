/*
 * Receives each ZalvonorCpApplyViewData from the view model's flow, logs it, and updates the
 * fragment's apply view.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade
import app.model.live.ZalvonorCpApplyViewData

internal class ZalvonorCpApplyCollector(private val fragment: PublicLiveFragment) : FlowCollector<ZalvonorCpApplyViewData> {
    override suspend fun emit(value: ZalvonorCpApplyViewData) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: zalvonorCpApplyData:$value")
        // Splits the view data into its bean and onlyUpdateSmallHeart flag, passed as separate
        // arguments.
        fragment.updateZalvonorCpApplyView(value.bean, value.onlyUpdateSmallHeart)
    }
}
