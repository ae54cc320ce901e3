/*
 * Drives the female recruit cooldown label, rewriting it once per second and handing the button
 * back to the container when time runs out.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer

internal class FemaleCooldownCountDownTimer(
    millisInFuture: Long,
    private val container: PublicLiveThreeMicContainer
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        container.resetFemaleButton()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms remaining shows as 2s.
        val seconds = (millisUntilFinished / 1000).toInt()
        container.mBinding?.textView17?.text = "召集冷却中（${seconds}s）"
    }
}
