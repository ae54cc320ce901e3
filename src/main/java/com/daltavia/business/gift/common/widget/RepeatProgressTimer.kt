/*
 * Fills the ring from 0 to 360 over maxDuration minus 500 ms, ticking every 30 ms. With
 * maxDuration 3000 and 1250 ms left, the progress is 180.
 */
package com.daltavia.business.gift.common.widget

import android.os.CountDownTimer

internal class RepeatProgressTimer(
    private val maxDuration: Long,
    private val view: GiftRepeatClickView,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 30) {

    override fun onTick(millisUntilFinished: Long) {
        val progress = ((maxDuration - 500 - millisUntilFinished) * 360 / (maxDuration - 500)).toFloat()
        view.binding.circleProgress.progress = progress
    }

    override fun onFinish() {
        view.binding.circleProgress.progress = 360f
    }

}
