/*
 * Counts down the female recruit phase once per second on textView17, then asks the container to
 * fetch the summary and decide what comes next.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer

internal class FemaleRecruitCountDownTimer(
    millisInFuture: Long,
    private val container: PublicLiveThreeMicContainer
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        container.fetchSummaryAndDecide(isFemale = true)
    }

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished / 1000).toInt()
        // The count is read fresh on every tick, so a change made elsewhere shows on the next
        // tick; zero or less falls back to the plain recruiting label.
        container.mBinding?.textView17?.text = if (container.mFemaleRecruitCount > 0) {
            "已召集${container.mFemaleRecruitCount}人（${seconds}s）"
        } else {
            "召集中（${seconds}s）"
        }
    }
}
