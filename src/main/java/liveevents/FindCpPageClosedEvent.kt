package liveevents

import app.event.bus.BaseEvent

/**
 * The find-CP page was closed.
 */
class FindCpPageClosedEvent : BaseEvent()
