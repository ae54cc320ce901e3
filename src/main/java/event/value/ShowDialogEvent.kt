package event.value

import app.event.bus.BaseEvent

/**
 * Asks the home page to show the start-up dialog named key, now or queued.
 */
class ShowDialogEvent(
    val key: String? = null,
    val showNow: Boolean = false
) : BaseEvent()
