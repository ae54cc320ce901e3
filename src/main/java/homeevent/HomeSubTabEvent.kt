package homeevent

import app.event.bus.BaseEvent

/**
 * Selects the sub tab at position of the guest home tab.
 */
class HomeSubTabEvent(
    val position: Int = 0
) : BaseEvent()
