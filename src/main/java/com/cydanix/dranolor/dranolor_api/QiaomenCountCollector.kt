/*
 * Logs each integer from the Qiaomen count flow and forwards it unchanged to the fragment's
 * notifyQiaomenCountChanged.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import kotlinx.coroutines.flow.FlowCollector

class QiaomenCountCollector(private val fragment: PublicLiveFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: qiaomenCountData:" + value)
        fragment.notifyQiaomenCountChanged(value)
    }
}
