/*
 * Event pairing two nullable members in a room, with a nullable type.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class RoomPairEvent(
    val member1: Member?,
    val member2: Member?,
    val roomId: Int?,
    val type: Int?
) : BaseEvent()
