package app.msg.event

import app.event.bus.BaseEvent

/**
 * A switch turned on (flag true) or off.
 */
class FlagEvent(val flag: Boolean) : BaseEvent()
