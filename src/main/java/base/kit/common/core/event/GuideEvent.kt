package base.kit.common.core.event

import app.event.bus.BaseEvent

/** Asks the home page to show a swipe guide step. */
class GuideEvent(val step: Int) : BaseEvent()
