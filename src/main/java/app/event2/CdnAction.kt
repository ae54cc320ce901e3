/*
 * Event carrying an integer CDN action code, read back through getAction.
 */
package app.event2

import app.event.bus.BaseEvent

/**
 * 关于CDN的事件
 */
class CdnAction(private var action: Int, private var cdnUrl: String) : BaseEvent() {
    fun getAction(): Int {
        return action
    }
}
