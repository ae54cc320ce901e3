/*
 * Handles the result of leaving a room. It clears the shared entering flag, reports the outcome to
 * an optional caller callback, and then, when the fragment has a nonzero back room id, schedules a
 * return to that room.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import app.util.MainHandler as AsyncRunner

class ExitDranoLorRoomCallback(
    private val callback: ((Boolean, String?) -> Unit)?,
    private val fragment: PublicLiveFragment
) :
    Function1<Boolean, Unit> {
    private fun onRoomExited(success: Boolean) {
        DranoLorState.entering = false
        callback?.invoke(success, "exitDranoLorRoom::callback::success:$success")
        // Go back to the previous room unless its id is 0
        if (fragment.backRoomId != null) {
            val backRoomId = fragment.backRoomId
            if (backRoomId == null || backRoomId != 0) {
                // The action reads backRoomId again when it runs 50 ms later on the main thread,
                // so the room it opens is the value at that moment.
                AsyncRunner.runOnMainDelayed(50L, OpenDranoLorRoomAction(fragment))
            }
        }
    }

    override fun invoke(success: Boolean) {
        onRoomExited(success)
    }
}
