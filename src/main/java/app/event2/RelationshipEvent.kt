/*
 * Event with two nullable members plus nullable relation type, intimacy level and gift id.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class RelationshipEvent(
    val member1: Member?,
    val member2: Member?,
    val relationType: Int?,
    val intimacyLevel: Int?,
    val giftId: Int?
) : BaseEvent()
