package momentevents

import moment.event.TabIndexEvent

/**
 * Selects a sub tab of the find tab.
 * The moment tab, which is that tab, receives it as its TabIndexEvent.
 */
class FindSubTabEvent(
    val subTab: Int = 0
) : TabIndexEvent(subTab)
