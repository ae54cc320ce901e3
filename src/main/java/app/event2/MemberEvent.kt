/*
 * Event carrying one nullable member as its only payload.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class MemberEvent(var member: Member?) : BaseEvent()
