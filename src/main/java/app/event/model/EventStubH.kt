package app.event.model

import app.event.bus.BaseEvent

/**
 * No payload; posted once a follow request has succeeded, so the views showing the follow state
 * refresh.
 */
class EventStubH : BaseEvent()
