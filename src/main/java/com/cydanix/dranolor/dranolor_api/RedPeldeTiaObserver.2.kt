package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade
import app.model.live.RedPeldeTiaRewardReadyData

class RedPeldeTiaObserver(private val fragment: PublicLiveFragment) : FlowCollector<RedPeldeTiaRewardReadyData> {


    override suspend fun emit(
        redPeldeTiaRewardListReadyData: RedPeldeTiaRewardReadyData
    ) {
        // Logs every emission in full string form before the fragment is notified.
        LogFacade.info(
            fragment.TAG,
            "observeFlowDatas:: redPeldeTiaRewardListReadyData:$redPeldeTiaRewardListReadyData"
        )
        // Data and the assisted flag pass straight through; nothing is filtered here.
        fragment.notifyRedPeldeTiaRewardListReady(
            redPeldeTiaRewardListReadyData.data,
            redPeldeTiaRewardListReadyData.assisted
        )
    }
}
