/*
 * Does the same as FollowMemberAction: it requests a follow with argument "1" and logs a
 * personal_page follow event.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.member.Member
import member.util.EventTracker

/**
 * 关注成员并发送事件埋点
 */
internal class FollowMemberTrackedAction(
    private val fragment: MemberInfoFragment,
    private val member: Member?
) : () -> Unit {

    override fun invoke() {
        // Both calls pass a null id when member is null.
        fragment.mInfoViewModel?.applyFollow(member?.id, "1")
        EventTracker.trackTitledEvent("personal_page", "follow", member?.id)
    }
}
