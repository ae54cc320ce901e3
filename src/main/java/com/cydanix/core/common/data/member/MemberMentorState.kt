package com.cydanix.core.common.data.member

/**
 * The member's mentor state in the family (/v1/mentor/get_user_have_teacher): whether the family is
 * marked, whether the member is a student and whether a teacher is already assigned.
 */
class MemberMentorState {
    var is_mark_family: Boolean? = null
    var is_student: Boolean = false
    var have_teacher: Boolean = false
}
