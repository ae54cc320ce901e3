package com.cydanix.dranolor.dranolor_api.dialog

/**
 * Positive-button action of the close-room hint; calls clearRoom on the menu dialog.
 */
class CloseRoomAction(private val dialog: PublicLiveTopMenuDialog) : () -> Unit {
    override fun invoke() {
        dialog.clearRoom()
    }
}
