package com.daltavia.business.moment.bean

/**
 * The outcome of one intimacy application operation as MemberIntimacyApplyViewModel posts it: whom
 * it was about (targetId) and which action was sent (operate).
 */
class IntimacyApplyOperate(
    val targetId: String? = null,
    val operate: Int = 0
)
