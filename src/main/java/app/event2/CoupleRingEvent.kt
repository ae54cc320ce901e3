/*
 * Event with two nullable members plus a nullable certificate label, ring id and room id.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class CoupleRingEvent(
    val member1: Member?,
    val member2: Member?,
    val certLabel: String?,
    val ringId: Int?,
    val roomId: String?,
) : BaseEvent()
