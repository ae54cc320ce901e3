package event

import app.event.bus.BaseEvent

/** Posted when a matched game starts playing. */
class GameStartPlayingEvent : BaseEvent()
