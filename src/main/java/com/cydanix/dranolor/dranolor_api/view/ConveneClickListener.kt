/*
 * Opens the convene dialog for one room member when the view is clicked, by posting a DialogEvent
 * on the event bus.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ConveneClickListener(
    private val owner: DranoLorMember
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusProxy.post(DialogEvent("convene_dialog", owner))
    }
}
