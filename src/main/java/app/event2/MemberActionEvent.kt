/*
 * Event pairing a required member with a required action string.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class MemberActionEvent(var member: Member, var action: String) : BaseEvent()
