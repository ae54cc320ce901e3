package event.value

import app.event.bus.BaseEvent

/**
 * Navigates the current tab to its sub tab subTabTag.
 */
class SubTabNavEvent(
    val subTabTag: String? = null
) : BaseEvent()
