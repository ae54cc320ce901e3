/*
 * Writes a fetched show type into the current room, ignoring the success flag.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState

object SetShowTypeCallback : (Boolean, Any?) -> Unit {
    private fun setShowType(success: Boolean, showType: Int?) {
        DranoLorState.currentRoom?.show_type = showType ?: 0
    }

    override fun invoke(success: Boolean, showType: Any?) {
        // A missing or non-Int payload is stored as show type 0.
        setShowType(success, showType as? Int)
    }
}
