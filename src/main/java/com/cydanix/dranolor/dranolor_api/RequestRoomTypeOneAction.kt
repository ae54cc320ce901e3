/*
 * Requests show type 1 for the current room; SetRoomShowTypeCallback stores the reply. Nothing
 * happens when the view model is null.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

class RequestRoomTypeOneAction(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel?.fetchRoomShowType(
            DranoLorState.currentRoom?.id,
            1,
            SetRoomShowTypeCallback
        )
    }
}
