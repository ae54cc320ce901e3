/*
 * Invokable button action that calls clearRoom on the given PublicLiveTopMenuDialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class ClearRoomAction(private val dialog: PublicLiveTopMenuDialog) : () -> Unit {
    override fun invoke() {
        dialog.clearRoom()
    }
}
