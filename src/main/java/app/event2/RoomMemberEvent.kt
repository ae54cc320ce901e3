/*
 * Event linking a nullable room id with a nullable member.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class RoomMemberEvent(
    val roomId: Int?,
    val member: Member?
) : BaseEvent()
