package app.msg.event

import app.event.bus.BaseEvent

/**
 * The top notice notifyId was closed.
 */
class NotifyIdEvent(val notifyId: String) : BaseEvent()
