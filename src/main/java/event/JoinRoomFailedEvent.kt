package event

import app.event.bus.BaseEvent

/** Posted on the event bus when joining a voice room fails (an API error or a network failure). */
class JoinRoomFailedEvent : BaseEvent()
