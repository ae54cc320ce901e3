/*
 * Sends a room invite update with argument 2 for the given id and ignores the result through
 * NoOpBooleanCallback.
 */
package com.cydanix.dranolor.dranolor_api

import app.room.api.Services

class RequestRoomStatusAction(private val integer: Int?) : () -> Unit {
    override fun invoke() {
        Services.getInstance().updateRoomInvite(integer.toString(), 2, NoOpBooleanCallback)
    }
}
