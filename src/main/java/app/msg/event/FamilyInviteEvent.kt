package app.msg.event

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard

/**
 * A family invite card received in chat, with the inviting member and the message id.
 */
class FamilyInviteEvent(
    val data: FamilyInviteCard,
    val member: Member?,
    val msgId: String?
) : BaseEvent()
