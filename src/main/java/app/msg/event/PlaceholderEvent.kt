package app.msg.event

import app.event.bus.BaseEvent

/**
 * Carries no payload; its arrival alone is the signal.
 */
class PlaceholderEvent : BaseEvent()
