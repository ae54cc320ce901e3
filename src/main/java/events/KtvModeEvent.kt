package events

import app.event.bus.BaseEvent

/** Asks the room to switch to KTV mode (type 0: the plain KTV the bottom menu starts). */
class KtvModeEvent(val type: Int) : BaseEvent()
