/*
 * Event carrying a room id and type, a member and message content, all nullable.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class RoomMessageEvent(
    val roomId: Int?,
    val roomType: Int?,
    val member: Member?,
    val content: String?
) : BaseEvent()
