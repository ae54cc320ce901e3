/*
 * Suspends the calling coroutine for 50 ms, then passes the member to notifyMemberInfo.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.member.Member
import kotlinx.coroutines.delay

/**
 * 延迟通知成员信息（50ms延迟）
 */
private suspend fun NoClickMemberInfoFragment.DelayedNotifyMemberInfo(member: Member) {
    delay(50)
    notifyMemberInfo(member = member)
}
