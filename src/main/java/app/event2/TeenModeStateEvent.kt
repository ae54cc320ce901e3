/*
 * Carries the teen-mode state to bus subscribers; toString prints all three fields, with data
 * through its own toString.
 */
package app.event2

import app.event.bus.BaseEvent

/**
 * 青少年模式状态事件：state 为 0 时表示关闭，data 为服务端下发的附加数据。
 */
class TeenModeStateEvent(
    val state: Int,
    val data: Any?,
    val showAlert: Boolean,
) : BaseEvent() {
    override fun toString(): String = "TeenModeStateEvent(state=$state, data=$data, showAlert=$showAlert)"
}
