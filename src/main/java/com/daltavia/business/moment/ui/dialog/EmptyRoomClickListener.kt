package com.daltavia.business.moment.ui.dialog

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.event.bus.EventBusProxy
import app.event2.TabSelectEvent

class EmptyRoomClickListener : NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        // Sends the user to the tab_cydanix tab instead of opening a room.
        EventBusProxy.post(TabSelectEvent("tab_cydanix"))
    }
}
