/*
 * Receives each MidAutumnInfoBean a flow emits, logs it under the fragment's tag and asks the
 * fragment to show the reward dialog for it.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class MidAutumnRewardFlowCollector(private val fragment: PublicLiveFragment) : FlowCollector<MidAutumnInfoBean> {
    override suspend fun emit(value: MidAutumnInfoBean) {
        onMidAutumnRewardChanged(value)
    }

    private fun onMidAutumnRewardChanged(midAutumnRewardDialogData: MidAutumnInfoBean) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: midAutumnRewardDialogData:$midAutumnRewardDialogData")
        // There is no deduplication here: every emission, a repeated one included, reaches
        // showMidAutumnRewardDialog.
        fragment.showMidAutumnRewardDialog(midAutumnRewardDialogData)
    }
}
