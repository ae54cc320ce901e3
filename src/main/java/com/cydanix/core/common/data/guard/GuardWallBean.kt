package com.cydanix.core.common.data.guard

import com.daltavia.core.common.bean.BaseBean

/**
 * One entry of a member's guard wall (member-asset/v1/guard_rank): the guarding member, the guard
 * value and rank; status 1 marks a hidden ("secret knight") top guard. topGuard is set by the page
 * for the placeholder it puts in the first place.
 */
class GuardWallBean : BaseBean() {
    var member: GuardMemberBean? = null
    var value: Long = 0L
    var rank: Int = 0
    var status: Int = 0
    var topGuard: Boolean = false
}
