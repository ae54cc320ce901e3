package event.value

import app.event.bus.BaseEvent

/**
 * Teen mode was switched on or off.
 */
class TeenModeChangedEvent : BaseEvent()
