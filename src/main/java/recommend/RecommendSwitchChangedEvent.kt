package recommend

import app.event.bus.BaseEvent

/**
 * No payload; posted when the member changes the personalised recommendation switch.
 */
class RecommendSwitchChangedEvent : BaseEvent()
