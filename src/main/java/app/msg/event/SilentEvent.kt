package app.msg.event

import app.event.bus.BaseEvent

/**
 * Asks for the recommendation popups to be scheduled again.
 */
class SilentEvent : BaseEvent()
