/*
 * Filters rapid repeat clicks. onClick forwards to onNoDoubleClick only when more than the delay
 * has passed since the last accepted click; otherwise it shows toastDesc if that is non-empty.
 * Every click, accepted or not, is reported to analytics.
 */
package com.cydanix.member.common.utils

import android.text.TextUtils
import android.view.View
import app.common3.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class NoDoubleClickListener(minClickDelayTime: Long? = 1000, private var toastDesc: String?) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var MIN_CLICK_DELAY_TIME: Long = 0

    constructor(minClickDelayTime: Long? = 1000) : this(minClickDelayTime, null)

    init {
        // A null delay leaves the delay at 0, so only clicks in the same millisecond as the last
        // accepted one are dropped.
        minClickDelayTime?.let {
            MIN_CLICK_DELAY_TIME = minClickDelayTime
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With a 1000 ms delay, clicks at 5000 and 6001 are accepted and a click at 5800 is
        // rejected, because a rejected click does not move lastClickTime.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }else{
            if (!TextUtils.isEmpty(toastDesc)){
                ToastUtils.showToast(toastDesc)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    abstract fun onNoDoubleClick(view: View)
}
