package bus

import app.event.bus.BaseEvent

/**
 * The location permission or setting changed, so the location should be read again.
 */
class LocationChangedEvent : BaseEvent()
