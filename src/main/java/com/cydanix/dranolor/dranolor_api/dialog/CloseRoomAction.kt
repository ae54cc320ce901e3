/*
 * Adapts the dialog's superCloseRoom call into a no-argument action object.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class CloseRoomAction(private val dialog: PublicLiveTopMenuDialog) : () -> Unit {
            override fun invoke() {
                dialog.superCloseRoom()
            }
        }
