/*
 * Applies the same minor check as BreakupWishAction, but its cancel request leaves out the
 * nickname and it logs no analytics event.
 */
package com.cydanix.member.info.frament

import app.common3.ToastUtils
import app.session.AuthSession

class BreakupWishYoungCheckAction(
    private val fragment: MemberInfoFragment,
    private val relationType: Int,
    private val reason: String
) : Function0<Unit> {
    override fun invoke() {
        if (AuthSession.getStore().currentUser.is_young == true) {
            ToastUtils.showToast("未成年人不允许使用此功能")
        } else {
            // Does nothing when there is no target member id.
            fragment.mTargetMember?.id?.let { memberId ->
                fragment.mInfoViewModel?.cancelRelation(memberId, 4, relationType, reason, true)
            }
        }
    }
}
