/*
 * Event with two nullable members, a required count, and mutable text and background URL.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member

class PairCountEvent(
    val member1: Member?,
    val member2: Member?,
    val count: Long,
    var text: String?,
    var bgUrl: String?
) : BaseEvent()
