package com.daltavia.business.moment.publish.ui.publish

import com.cydanix.core.common.data.member.Member

/**
 * 发布成功后更新会员数据，动态数量 +1。
 */
val MOMENT_COUNT_INCREMENTER: (Member) -> Unit = { saveMember ->
  incrementMomentCount(saveMember)
}

/**
 * Mutates the given Member in place, adding one per call.
 */
private fun incrementMomentCount(saveMember: Member) {
  saveMember.moment_count += 1
}
