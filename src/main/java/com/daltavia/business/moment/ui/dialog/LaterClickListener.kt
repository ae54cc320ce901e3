package com.daltavia.business.moment.ui.dialog

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.event.bus.EventBusProxy
import app.event2.TabSelectEvent
import app.tracking3.AnalyticsTracker

class LaterClickListener : NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        // Logs the "later" choice, then switches to tab_cydanix, the same target as the empty-room
        // button.
        AnalyticsTracker.reportLoginRegisterClick(title = "interact_status", elementContent = "later")
        EventBusProxy.post(TabSelectEvent("tab_cydanix"))

    }
}
