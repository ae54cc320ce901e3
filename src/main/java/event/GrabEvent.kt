package event

import app.event.bus.BaseEvent

/**
 * Asks to grab the recent orders.
 */
class GrabEvent : BaseEvent()
