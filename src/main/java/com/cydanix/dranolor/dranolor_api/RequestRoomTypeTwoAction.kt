package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

/**
 * Requests show type 2 for the current room; SetShowTypeCallback stores the reply. Nothing is sent
 * when the view model is null.
 */
class RequestRoomTypeTwoAction(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel?.fetchRoomShowType(
            DranoLorState.currentRoom?.id,
            2,
            SetShowTypeCallback
        )
    }
}
