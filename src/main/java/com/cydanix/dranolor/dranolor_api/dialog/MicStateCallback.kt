/*
 * Result callback for a mic change on one seat: success refreshes that seat in the dialog and
 * posts a TypeEvent with the seat number.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.event.bus.EventBusProxy
import app.event4.TypeEvent

class MicStateCallback(private val dialog: PublicLiveMemberDialog, private val seat: Int) :
    Function2<Boolean, Any?, Unit> {
    override fun invoke(p1: Boolean, p2: Any?) {
        onMicStateResult(p1, p2)
    }

    private fun onMicStateResult(success: Boolean, value: Any?) {
        // On failure nothing happens, and the returned value is never read.
        if (success) {
            dialog.refreshMicState(seat)
            EventBusProxy.post(TypeEvent(this.seat))
        }
    }
}
