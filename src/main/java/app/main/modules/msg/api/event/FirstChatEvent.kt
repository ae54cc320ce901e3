package app.main.modules.msg.api.event

import app.event.bus.BaseEvent

/** Asks the open conversation to send a first chat message; a link-up one is sent typed. */
class FirstChatEvent(val content: String?, private val linkUp: Boolean = false) : BaseEvent() {
    fun isLinkUp(): Boolean = linkUp
}
