/*
 * Logs each integer self-mic state from the flow and forwards the value unchanged to the
 * fragment's notifySelfMicState.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import kotlinx.coroutines.flow.FlowCollector

class SelfMicStateCollector(private val fragment: PublicLiveFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: selfMicState:" + value)
        fragment.notifySelfMicState(value)
    }
}
