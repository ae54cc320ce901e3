/*
 * Adds one to a member's moment_count in place; invoke and the top-level lambda both route through
 * incrementMomentCount, so the object and the lambda behave identically.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member

internal object MomentCountIncrementer : (Member) -> Unit {
    override fun invoke(member: Member) {
        incrementMomentCount(member)
    }

    fun incrementMomentCount(member: Member) {
        member.moment_count++
    }
}

/**
 * 发布成功后更新会员数据，动态数量 +1。
 */
val MOMENT_COUNT_INCREMENTER: (Member) -> Unit = { saveMember ->
  MomentCountIncrementer.incrementMomentCount(saveMember)
}
