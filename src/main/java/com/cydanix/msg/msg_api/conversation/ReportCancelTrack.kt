/*
 * Records a tracking event when the report-confirmation popup is cancelled.
 */
package com.cydanix.msg.msg_api.conversation

import app.tracking.TrackingHelper

/**
 * 确认举报用户弹窗取消时的埋点
 */
object ReportCancelTrack : () -> Unit {
    override fun invoke() {
        TrackingHelper.trackCustomEvent("确认举报用户弹窗", "取消")
    }
}
