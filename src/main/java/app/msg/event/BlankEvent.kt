package app.msg.event

import app.event.bus.BaseEvent

/**
 * An event with no payload: the receivers only refresh.
 */
class BlankEvent : BaseEvent()
