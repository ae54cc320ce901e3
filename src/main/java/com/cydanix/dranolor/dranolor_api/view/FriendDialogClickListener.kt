/*
 * When NoDoubleClickListener passes a click to onNoDoubleClick, posts a DialogEvent keyed
 * friend_dialog to EventBusProxy; the clicked view is ignored.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import com.daltavia.core.common.listeners.NoDoubleClickListener

class FriendDialogClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusProxy.post(DialogEvent("friend_dialog"))
    }
}
