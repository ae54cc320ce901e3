/*
 * Toggles the blacklist from the confirm dialog's positive button, sending "cancel" or "block" for
 * the current member id.
 */
package com.cydanix.member.info.frament

class BlacklistAction(private val fragment: MemberInfoFragment) : Function0<Unit> {
    override fun invoke() {
        // A missing relation or a null is_black counts as not blacklisted, so "block" is sent.
        val isBlack = fragment.mMemberRelation?.is_black == true
        val operation = if (isBlack) "cancel" else "block"
        fragment.mInfoViewModel?.sendRelationAction(operation, fragment.mMemberId)
    }
}
