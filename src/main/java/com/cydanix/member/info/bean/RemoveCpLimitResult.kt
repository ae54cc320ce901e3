package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * When a CP can be dissolved without a gift: can_cancel_without_gift_at is in epoch seconds (0 when
 * there is no limit), limit_time_desc the length of the limit as text.
 */
class RemoveCpLimitResult : BaseBean() {
    var can_cancel_without_gift_at: Long? = null
    var limit_time_desc: String? = null
}
