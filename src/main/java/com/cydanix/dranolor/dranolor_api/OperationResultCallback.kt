/*
 * Serves as a (success, error) callback that logs the result of a room type change for requestId
 * in RoomEventTracker.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.mic.RoomEventTracker

/**
 * Reports the result of a request to the room event tracker.
 */
internal class OperationResultCallback(private val requestId: Int) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, error: String) {
        onResult(success, error)
    }

    private fun onResult(success: Boolean, error: String) {
        if (success) {
            RoomEventTracker.trackApiChangeRoomType(requestId, success = true)
        } else {
            // The error text is passed on only for failures; on success it is ignored.
            RoomEventTracker.trackApiChangeRoomType(requestId, success = false, message = error)
        }
    }
}
