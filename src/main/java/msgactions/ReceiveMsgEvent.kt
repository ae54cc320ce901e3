package msgactions

import app.event.bus.BaseEvent

/**
 * A message was received; a silent one shows no notice.
 */
class ReceiveMsgEvent(
    val isSilent: Boolean = false
) : BaseEvent()
