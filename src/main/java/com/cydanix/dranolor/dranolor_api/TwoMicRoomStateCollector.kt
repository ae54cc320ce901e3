/*
 * Logs each two-mic room state integer and passes it unchanged to the fragment.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade

internal class TwoMicRoomStateCollector(private val fragment: PublicLiveFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: twoMicRoomState:$value")
        // The raw Int is forwarded with no range check in this class.
        fragment.updateTwoMicRoomState(value)
    }
}
