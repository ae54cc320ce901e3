/*
 * Receives each MemberWrapper from the guest flow, logs it under the fragment's tag, then hands it
 * to the fragment's showFindGuests.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import kotlinx.coroutines.flow.FlowCollector

class FindGuestDataCollector(private val fragment: PublicLiveFragment) : FlowCollector<MemberWrapper> {
    override suspend fun emit(value: MemberWrapper) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: findGuestData:" + value)
        fragment.showFindGuests(value)
    }
}
