package app.event.model

import app.event.bus.BaseEvent

/**
 * No payload; posted once the CP gift package of the count-down dialog has been opened.
 */
class EventStubK : BaseEvent()
