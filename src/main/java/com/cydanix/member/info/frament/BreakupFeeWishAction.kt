/*
 * Confirms the breakup-fee wish choice. Young accounts are refused with a toast; otherwise the
 * action requests the relation cancel for the fragment's target member and logs the button click.
 */
package com.cydanix.member.info.frament

import app.session.AuthSession as AccountManager
import app.analytics3.AnalyticsSdk as Analytics
import analytics.event2.AnalyticsEvent as TrackEvent
import analytics.AnalyticsTracker as DefaultTrackService
import app.common3.ToastUtils as ToastUtil

internal class BreakupFeeWishAction(private val builder: CpUnbindDialogBuilder) : () -> Unit {
    override fun invoke() {
        // 青少年模式
        val isYoung = AccountManager.get().getMember().is_young == true
        if (isYoung) {
            ToastUtil.show("青少年不允许使用此功能")
            return
        }
        // If the target member or its id is missing, neither the request nor the click event is
        // sent. A null content is sent as an empty string.
        builder.handler.fragment.mTargetMember?.id?.let { memberId ->
            builder.handler.fragment.mInfoViewModel?.cancelRelation(memberId.toString(), 4, builder.handler.type, builder.handler.content ?: "", true)
            val uploadBean = TrackEvent("common_popup_click")
                .put("\$title", builder.handler.fragment.TAG)
                .put("popup_type", "breakup_fee")
                .put("popup_button_content", "wish")
            Analytics.getService(DefaultTrackService::class.java)?.track(uploadBean)
        }
    }
}
