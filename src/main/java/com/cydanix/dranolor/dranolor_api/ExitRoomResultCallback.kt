/*
 * Finishes a room exit without returning to a previous room: it clears the shared entering flag
 * and forwards the result to the optional callback with a debug text.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

class ExitRoomResultCallback(private val callback: ((Boolean, String?) -> Unit)?) :
    (Boolean) -> Unit {
    private fun onRoomExitResult(success: Boolean) {
        DranoLorState.entering = false
        callback?.invoke(success, "exitDranoLorRoom::callback::success:$success")
    }

    override fun invoke(success: Boolean) {
        onRoomExitResult(success)
    }
}
