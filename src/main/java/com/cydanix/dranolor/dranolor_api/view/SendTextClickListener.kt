/*
 * Posts the same "input_dialog" DialogEvent with 1 as InputTextClickListener, with double clicks
 * filtered by the base class.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.event4.DialogEvent
import app.event.bus.EventBusProxy

internal class SendTextClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        EventBusProxy.post(
            DialogEvent(
                "input_dialog",
                1
            )
        )
    }
}
