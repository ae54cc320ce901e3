package app.power.live.rain.event.note

import app.event.bus.BaseEvent

/** Posted when the musical-note rain countdown of a KTV room reaches its end. */
class CountDownFinishedEvent(val isFinished: Boolean) : BaseEvent()
