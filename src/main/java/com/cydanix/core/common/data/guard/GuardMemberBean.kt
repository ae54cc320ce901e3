package com.cydanix.core.common.data.guard

import com.daltavia.core.common.bean.BaseBean

/** The member shown on a guard wall entry. */
class GuardMemberBean : BaseBean() {
    var id: String? = null
    var nickname: String? = null
    var avatar: String? = null
}
