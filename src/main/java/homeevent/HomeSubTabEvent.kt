package homeevent

import moment.event.TabIndexEvent

/**
 * Selects the sub tab at position of the guest home tab.
 * The moment tab, which is that tab, receives it as its TabIndexEvent.
 */
class HomeSubTabEvent(
    val position: Int = 0
) : TabIndexEvent(position)
