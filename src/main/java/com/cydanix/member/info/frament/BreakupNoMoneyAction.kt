/*
 * Requests cancellation of the relation with the target member for the given relation type and
 * reason. It then logs a breakup_fee popup click with content no_money.
 */
package com.cydanix.member.info.frament

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk

class BreakupNoMoneyAction(
    private val fragment: MemberInfoFragment,
    private val relationType: Int,
    private val reason: String
) : Function0<Unit> {
    override fun invoke() {
        // When the target member or its id is null, nothing runs: no cancel request and no
        // analytics event.
        fragment.mTargetMember?.id?.let { memberId ->
            fragment.mInfoViewModel?.cancelRelation(memberId, 4, relationType, reason)
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                AnalyticsEvent("common_popup_click")
                    .put("\$title", fragment.TAG)
                    .put("popup_type", "breakup_fee")
                    .put("popup_button_content", "no_money")
            )
        }
    }
}
