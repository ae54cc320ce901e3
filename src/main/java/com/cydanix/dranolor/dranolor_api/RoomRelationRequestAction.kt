/*
 * Responds to an invite in the current room for targetId with code 2, and ignores the outcome
 * through NoopBooleanCallback.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import app.room.api.Services

class RoomRelationRequestAction(private val targetId: Int?) : Function0<Unit> {
    override fun invoke() {
        // A null targetId is sent as the text "null", and with no current room the room id is
        // empty.
        Services.getInstance().respondToInvite(DranoLorState.getCurrentRoom()?.id.orEmpty(), targetId.toString(), 2, NoopBooleanCallback)
    }

}
