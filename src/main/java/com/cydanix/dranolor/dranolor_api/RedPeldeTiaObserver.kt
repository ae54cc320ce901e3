/*
 * Serves the fragment in two ways. As a collector of reward-list-ready events, it logs each one
 * and forwards its data and assisted flag to notifyRedPeldeTiaRewardListReady. Through
 * invokeSuspend, it starts collecting info-change events with a separate RedPeldeTiaFlowCollector.
 * The two flows are collected independently of each other.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade
import app.model.live.RedPackageRainRewardListReadyData

class RedPeldeTiaObserver(private val fragment: PublicLiveFragment) : FlowCollector<RedPackageRainRewardListReadyData> {


    override suspend fun emit(
        redPeldeTiaRewardListReadyData: RedPackageRainRewardListReadyData
    ) {
        LogFacade.info(
            fragment.TAG,
            "observeFlowDatas:: redPeldeTiaRewardListReadyData:$redPeldeTiaRewardListReadyData"
        )
        fragment.notifyRedPeldeTiaRewardListReady(
            redPeldeTiaRewardListReadyData.data,
            redPeldeTiaRewardListReadyData.assisted
        )
    }

    /** Collects the red packet rain's info changes; no view model or a null flow ends it at once. */
    suspend fun invokeSuspend() {
        val viewModel = fragment.mViewModel ?: return
        // collect suspends until the info flow completes, so invokeSuspend does not return while
        // that flow stays active.
        viewModel.redPeldeTiaInfoFlow?.collect(RedPeldeTiaFlowCollector(fragment))
    }
}
