/*
 * On click, first logs a public_audio / open_task_family click through LiveTrackReporter, then
 * posts a show_family_task RouteEvent to EventBusProxy.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.RouteEvent
import app.dranolor.mic.LiveTrackReporter
import com.daltavia.core.common.listeners.NoDoubleClickListener

class FamilyTaskClickListener : NoDoubleClickListener()  {
    override fun onNoDoubleClick(v: View?) {
        LiveTrackReporter.trackAppClick("public_audio", "open_task_family")
        EventBusProxy.post(RouteEvent("show_family_task"))
    }
}
