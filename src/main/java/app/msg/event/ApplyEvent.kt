package app.msg.event

import app.event.bus.BaseEvent

/**
 * An answer to an apply card in chat: applyType and applyId name the apply, agree whether it was
 * accepted.
 */
class ApplyEvent(
    val applyType: Int,
    val applyId: Int,
    val agree: Boolean
) : BaseEvent()
