package app.event2

import app.event.bus.BaseEvent

/**
 * clickChat is false when omitted.
 */
class ClickChatEvent(var clickChat: Boolean = false) : BaseEvent()
