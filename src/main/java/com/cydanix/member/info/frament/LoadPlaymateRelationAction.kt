/*
 * Requests the playmate relation for the fragment's target member and passes the result to
 * PlaymateDialogAction.
 */
package com.cydanix.member.info.frament

internal class LoadPlaymateRelationAction(private val fragment: NoClickMemberInfoFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.getPlaymateRelation(fragment.mTargetMember?.id, PlaymateDialogAction(fragment))
    }
}
