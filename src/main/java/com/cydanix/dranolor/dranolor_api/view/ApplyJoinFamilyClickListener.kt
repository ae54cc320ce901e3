/*
 * When NoDoubleClickListener passes a click to onNoDoubleClick, posts a RouteEvent keyed
 * apply_join_family to EventBusProxy; the clicked view is ignored.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.RouteEvent
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ApplyJoinFamilyClickListener: NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusProxy.post(RouteEvent("apply_join_family"))
    }
}
