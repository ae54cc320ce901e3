package base.kit.common.core.event

import app.event.bus.BaseEvent

/** The number of swipe cards left. */
class CardCountEvent(val count: Int?) : BaseEvent()
