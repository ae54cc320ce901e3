package momentevents

import app.event.bus.BaseEvent

/**
 * Selects a sub tab of the find tab.
 */
class FindSubTabEvent(
    val subTab: Int = 0
) : BaseEvent()
