/*
 * Shows a per-second cooldown countdown on the container's label, then resets its male button.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer

class CooldownTimer(
    totalMs: Long,
    private val container: PublicLiveThreeMicContainer
) : CountDownTimer(totalMs, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Truncating division: 2500 ms left shows 2.
        val tick = (millisUntilFinished / 1000L).toInt()
        container.mBinding?.textView16?.text = "召集冷却中（${tick}s）"
    }
    override fun onFinish() {
        container.resetMaleButton()
    }
}
