package event.value

import app.event.bus.BaseEvent

/**
 * Selects a sub tab of the rooms tab.
 */
class CydanixSubTabEvent(
    val subTab: Int = 0
) : BaseEvent()
