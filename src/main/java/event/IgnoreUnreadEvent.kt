package event

import app.event.bus.BaseEvent

/**
 * Asks to mark every conversation as read.
 */
class IgnoreUnreadEvent : BaseEvent()
