package app.msg.event

import app.event.bus.BaseEvent

/**
 * A message whose type changed: "type_retreat" for a recall, "type_delete" for a deletion.
 */
class MsgTypeEvent(val msgId: String?, val type: String?) : BaseEvent()
