/*
 * Waits 50 milliseconds, then passes the captured member to the fragment's notifyMemberInfo. run
 * is a suspend function, so it must be called from a coroutine.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.member.Member
import kotlinx.coroutines.delay

/**
 * 延时更新成员信息
 */
internal class DelayedNotifyMemberInfoCoroutine(
    private val fragment: MemberInfoFragment,
    private val member: Member
) {

    suspend fun run() {
        delay(50L)
        fragment.notifyMemberInfo(member)
    }
}
