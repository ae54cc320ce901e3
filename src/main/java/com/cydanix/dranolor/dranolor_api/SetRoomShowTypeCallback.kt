/*
 * Writes a fetched show type into the current room without checking the success flag.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

object SetRoomShowTypeCallback : (Boolean, Any?) -> Unit {
    private fun setShowType(success: Boolean, showType: Int?) {
        DranoLorState.currentRoom?.show_type = showType ?: 0
    }

    override fun invoke(success: Boolean, showType: Any?) {
        // Values that are not Int become null here and are stored as 0; for example, the string
        // "2" yields 0.
        setShowType(success, showType as? Int)
    }
}
