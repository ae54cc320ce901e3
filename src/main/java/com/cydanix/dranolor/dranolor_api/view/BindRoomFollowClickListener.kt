/*
 * When NoDoubleClickListener passes a click to onNoDoubleClick, posts a RouteEvent keyed
 * toggle_room_follow to EventBusProxy; the clicked view is ignored.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.RouteEvent
import com.daltavia.core.common.listeners.NoDoubleClickListener

class BindRoomFollowClickListener : NoDoubleClickListener()  {
    override fun onNoDoubleClick(v: View?) {
        EventBusProxy.post(RouteEvent("toggle_room_follow"))
    }
}
