/*
 * Logs each FriendListState from the flow, then passes only its inviting and rejected member ids
 * to the fragment's friend list refresh.
 */
package com.cydanix.dranolor.dranolor_api

import app.log6.LogFacade
import app.model.live.FriendListState
import kotlinx.coroutines.flow.FlowCollector

class FriendListStateCollector(private val fragment: PublicLiveFragment) : FlowCollector<FriendListState> {
    override suspend fun emit(value: FriendListState) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: friendListState:" + value)
        fragment.refreshFriendListState(value.invitingMemberId, value.rejectInviteMemberId)
    }
}
