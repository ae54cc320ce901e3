package app.event.model

import app.event.bus.BaseEvent

/**
 * No payload; posted when the room lists should reload, so the room tab refreshes its current page.
 */
class EventStubI : BaseEvent()
