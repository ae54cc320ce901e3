package matchevent

import app.event.bus.BaseEvent

/**
 * Posted when the CP match page (FindCpMatchingFragment) closes.
 */
class MatchPageClosedEvent : BaseEvent()
