package lib.shared.core.common.event

import app.event.bus.BaseEvent

/** The other member's status in a conversation changed. */
open class MsgUserStatusEvent(val status: String?) : BaseEvent()
