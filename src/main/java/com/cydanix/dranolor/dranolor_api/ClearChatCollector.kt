/*
 * Reacts to each value of the clear-chat flow by logging it and telling the fragment to clear
 * chat.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade

internal class ClearChatCollector(private val fragment: PublicLiveFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: clearChatListData:${value}")
        // The Boolean is only logged; this call happens for true and false alike.
        fragment.notifyClearChat()
    }
}
