/*
 * Applies follow argument "2" for the fragment's current target member, but only when the view
 * model exists.
 */
package com.cydanix.member.info.frament

/**
 * 更新关系
 */
internal class UpdateRelationAction(private val fragment: MemberInfoFragment) : () -> Unit {

    override fun invoke() {
        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
    }
}
