/*
 * Turns a debounced tap into an ai_scene DialogEvent on the event bus, and opens nothing itself.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * AI 场景入口：点击后发出 ai_scene 弹窗事件，由房间页处理
 */
class AiSceneClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusProxy.post(DialogEvent("ai_scene"))
    }
}
