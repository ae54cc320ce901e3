package lib.core.common.bus.event

import app.event.bus.BaseEvent

/** The match-card switch in chat was turned on or off. */
class MatchCardSwitchEvent(val isOpen: Boolean) : BaseEvent()
