/*
 * Logs each members info state and passes it to the fragment's members info update.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade
import app.model.live.MembersInfoState

class MembersInfoObserver(private val fragment: PublicLiveFragment) : FlowCollector<MembersInfoState> {

    override suspend fun emit(membersInfoViewData: MembersInfoState) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: membersInfoViewData:$membersInfoViewData")
        // The state is split into its data and type fields; the fragment receives every emission,
        // with no filtering or deduplication here.
        fragment.notifyMembersInfoWithData(
            membersInfoViewData.data,
            membersInfoViewData.type
        )
    }
}
