/*
 * Passes mTargetMember to notifyMemberInfo, and does nothing when it is null.
 */
package com.cydanix.member.info.frament

/**
 * 通知目标成员信息
 */
private fun NoClickMemberInfoFragment.NotifyTargetMemberInfo() {
    mTargetMember?.let { notifyMemberInfo(it) }
}
