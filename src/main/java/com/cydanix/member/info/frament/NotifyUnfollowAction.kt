/*
 * Applies follow code "2" to the target member; it is used as the unfollow dialog's negative
 * button.
 */
package com.cydanix.member.info.frament

class NotifyUnfollowAction(private val fragment: MemberInfoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
    }
}
