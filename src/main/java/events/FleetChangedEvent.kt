package events

import app.event.bus.BaseEvent

/**
 * Posted when the room joins or leaves a fleet (its pk room is set or cleared).
 */
class FleetChangedEvent : BaseEvent()
