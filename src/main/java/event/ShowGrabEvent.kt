package event

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

/**
 * Shows (show true) or hides the grab-order button for the order orderId of member.
 */
class ShowGrabEvent(
    val orderId: Int = 0,
    val member: Member? = null,
    val show: Boolean
) : BaseEvent()
