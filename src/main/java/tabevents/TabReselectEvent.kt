package tabevents

import app.event.bus.BaseEvent

/**
 * The home tab at index was tapped again.
 */
class TabReselectEvent(
    val index: Int = 0
) : BaseEvent()
