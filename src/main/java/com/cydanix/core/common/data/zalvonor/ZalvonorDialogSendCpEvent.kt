package com.cydanix.core.common.data.zalvonor

import app.event.bus.BaseEvent

/**
 * The outcome of a CP (relation) request for targetId: action 0 is a request sent from the send
 * dialog (hide asks it to close), action 1 an answer, hasAccept whether it was accepted. A request
 * made in a room carries the room for joining it.
 */
class ZalvonorDialogSendCpEvent(
    val action: Int = 0,
    val hasAccept: Boolean = false,
    val targetId: String? = null,
    val hide: Boolean = false
) : BaseEvent() {
    var room_id: Int? = null
    var room_type: Int? = null
    var mode: Int? = null
}
