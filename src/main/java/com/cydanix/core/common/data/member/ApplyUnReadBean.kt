package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * Unread counts of the member's pending applies.
 */
class ApplyUnReadBean : BaseBean() {
    var intimacy_apply_unread: Int? = null
}
