package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** A member's profile extras: the tag cards shown under the name, and the follow, fan, visitor and friend counts. */
class MemberProfileBean : BaseBean() {
    var cards: List<MemberNewTag>? = null
    var count_follow: Int? = null
    var count_be_followed: Int? = null
    var count_visitor_all: Int? = null
    var count_visitor_new: String? = null
    var count_both_follow: Int? = null
}
