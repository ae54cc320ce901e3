package msgactions

import app.event.bus.BaseEvent

/**
 * Dismisses the top notice uuid.
 */
class TopNotifyDismissEvent(
    val uuid: String = ""
) : BaseEvent()
