/*
 * Suspending step that sends the fragment's current target member to notifyMemberInfo. It does
 * nothing while mTargetMember is null.
 */
package com.cydanix.member.info.frament

/**
 * 更新成员信息
 */
internal class NotifyMemberInfoCoroutine(private val fragment: MemberInfoFragment) {

    suspend fun run() {
        fragment.mTargetMember?.let(fragment::notifyMemberInfo)
    }
}
