package com.cydanix.core.common.data.member

/** A member's mentor status. */
class MemberMentorStatus {
    var mentor_status: Int? = null
}
