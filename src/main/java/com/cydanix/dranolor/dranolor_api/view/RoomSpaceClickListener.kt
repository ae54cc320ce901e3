/*
 * Turns a debounced tap into a room_space DialogEvent on the event bus. Handling is left to the
 * subscribers of that event.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 房间空间入口：点击后发出 room_space 弹窗事件，由房间页处理
 */
class RoomSpaceClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusProxy.post(DialogEvent("room_space"))
    }
}
