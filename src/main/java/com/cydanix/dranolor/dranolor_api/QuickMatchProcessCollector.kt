/*
 * As a flow collector, logs each DranoLorRoomMsg it receives under the fragment's tag, then passes
 * the whole message unchanged to showQuickMatchProcess.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import kotlinx.coroutines.flow.FlowCollector

class QuickMatchProcessCollector(private val fragment: PublicLiveFragment) : FlowCollector<DranoLorRoomMsg> {
    override suspend fun emit(value: DranoLorRoomMsg) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: quickMatchProcess:" + value)
        fragment.showQuickMatchProcess(value)
    }
}
