package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** A member's profile extras: the tag cards shown under the name. */
class MemberProfileBean : BaseBean() {
    var cards: List<MemberNewTag>? = null
}
