/*
 * Records a custom tracking event when the auto-greeting popup is cancelled.
 */
package com.cydanix.msg.msg_api.conversation

import app.tracking.TrackingHelper

/**
 * 自动招呼弹窗取消时的埋点
 */
object AutoGreetingCancelTrack : () -> Unit {
    override fun invoke() {
        TrackingHelper.trackCustomEvent("auto_greeting_popup", "cancel")
    }
}
