/*
 * Posts a song_list DialogEvent through EventBusProxy once for each tap that NoDoubleClickListener
 * lets through. It opens nothing itself.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 点歌入口：点击后发出 song_list 弹窗事件，由房间页处理
 */
class SongClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBusProxy.post(DialogEvent("song_list"))
    }
}
