/*
 * Handles the breakup-wish choice. Minors get a toast and nothing else; for everyone else it sends
 * a cancel request with the extra true flag and the target's nickname, then logs a breakup_fee
 * popup click with content wish.
 */
package com.cydanix.member.info.frament

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common3.ToastUtils
import app.session.AuthSession

class BreakupWishAction(
    private val fragment: MemberInfoFragment,
    private val relationType: Int,
    private val reason: String
) : Function0<Unit> {
    override fun invoke() {
        // Only an is_young value of exactly true blocks the action; null counts as not young.
        if (AuthSession.getStore().currentUser.is_young == true) {
            ToastUtils.showToast("未成年人不允许使用此功能")
        } else {
            // Both the cancel request and the analytics event are skipped when the target or its
            // id is null.
            fragment.mTargetMember?.id?.let { memberId ->
                fragment.mInfoViewModel?.cancelRelation(memberId, 4, relationType, reason, true, fragment.mTargetMember?.nickname)
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                    AnalyticsEvent("common_popup_click")
                        .put("\$title", fragment.TAG)
                        .put("popup_type", "breakup_fee")
                        .put("popup_button_content", "wish")
                )
            }
        }
    }
}
