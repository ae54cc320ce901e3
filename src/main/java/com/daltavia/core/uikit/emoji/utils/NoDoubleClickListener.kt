package com.daltavia.core.uikit.emoji.utils

import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.common3.ToastUtils.showToast

abstract class NoDoubleClickListener : View.OnClickListener {
    private var MIN_CLICK_DELAY_TIME = 0L
    private var lastClickTime: Long = 0
    private var toastDesc: String? = null

    constructor(minClickDelayTime: Long? = 1000L) {
        if (minClickDelayTime != null) {
            MIN_CLICK_DELAY_TIME = minClickDelayTime
        }
    }

    constructor(minClickDelayTime: Long? = 1000L, toastDesc: String?) {
        if (minClickDelayTime != null) {
            MIN_CLICK_DELAY_TIME = minClickDelayTime
        }
        this.toastDesc = toastDesc
    }

    abstract fun onNoDoubleClick(v: View)

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Strictly greater, so a click exactly MIN_CLICK_DELAY_TIME ms after the last accepted one
        // is dropped. Only accepted clicks move lastClickTime, so fast repeated taps cannot
        // stretch the blocked window.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        } else {
            if (!TextUtils.isEmpty(toastDesc))
                showToast(toastDesc)
        }
        // Reported for both accepted and suppressed clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
