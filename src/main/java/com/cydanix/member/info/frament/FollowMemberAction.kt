/*
 * Callable action that asks the fragment's view model to follow the member with argument "1", then
 * logs a personal_page follow event.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.member.Member
import member.util.EventTracker

/**
 * 关注成员
 */
internal class FollowMemberAction(
    private val fragment: MemberInfoFragment,
    private val member: Member?
) : () -> Unit {

    override fun invoke() {
        // If mInfoViewModel is null, the follow is skipped but the event is still tracked.
        fragment.mInfoViewModel?.applyFollow(member?.id, "1")
        EventTracker.trackTitledEvent("personal_page", "follow", member?.id)
    }
}
