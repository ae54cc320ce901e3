/*
 * Logs each integer join-family state from the flow and forwards the value unchanged to the
 * fragment's notifyJoinFamilyState.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import kotlinx.coroutines.flow.FlowCollector

class JoinFamilyStateCollector(private val fragment: PublicLiveFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: joinFamilyState:" + value)
        fragment.notifyJoinFamilyState(value)
    }
}
