package app.msg.event

import app.event.bus.BaseEvent

/**
 * Names the message msgId.
 */
class MsgIdEvent(val msgId: String?) : BaseEvent()
