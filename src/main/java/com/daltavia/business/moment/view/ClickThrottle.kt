/*
 * Rate-limits clicks across the whole app through one shared timestamp, and can show a toast when
 * a click is rejected.
 */
package com.daltavia.business.moment.view

import android.text.TextUtils
import app.common3.ToastUtils
/**
 * 防抖工具
 * */
object ClickThrottle {
    private var lastClickTime: Long = 0L
    private var minClickDelayTime = 0L
    var throttleToastMessage: String? = null

    /**
     * 判断点击动作是否允许
     * @param minClickDelayTime 允许点击的时间差
     * @return 是否允许点击
     * */
    fun isClickAllowed(minClickDelayTime: Long?): Boolean {
        minClickDelayTime?.let { this.minClickDelayTime = it }
        val currentTime = System.currentTimeMillis()
        // Example with a delay of 500: clicks at 1000 and 1501 pass and 1400 fails, because a
        // rejected click leaves lastClickTime unchanged; a null argument keeps the previous delay.
        return if (currentTime - lastClickTime > this.minClickDelayTime) {
            lastClickTime = currentTime
            true
        } else {
            if (!TextUtils.isEmpty(throttleToastMessage)) {
                ToastUtils.showToast(throttleToastMessage)
            }
            false
        }
    }
}
