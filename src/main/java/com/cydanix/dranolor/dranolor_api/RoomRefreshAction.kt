/*
 * Callback that asks the view model to refetch the fragment's room info and then calls
 * ReceivedTimeCache.removeTime(1).
 */
package com.cydanix.dranolor.dranolor_api

import dranolor.room.ReceivedTimeCache

internal class RoomRefreshAction(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        refreshRoom()
    }

    private fun refreshRoom() {
        val viewModel = fragment.mViewModel
        if (viewModel != null) {
            viewModel.fetchRoomInfo(fragment.roomId)
        }
        // This runs even when there is no view model to refetch with.
        ReceivedTimeCache.removeTime(1)
    }
}
