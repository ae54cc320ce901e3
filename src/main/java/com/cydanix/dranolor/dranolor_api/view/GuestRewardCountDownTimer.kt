/*
 * Counts down a guest reward as minutes and seconds on the reward label, logging every tick. When
 * the time runs out it runs the container's invite-to-family dialog runnable for the given member.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer
import com.cydanix.core.common.data.live.DranoLorMember
import app.log6.LogFacade

/**
 * 嘉宾奖励倒计时，结束时弹出邀请入族弹窗。
 * 构造参数：millisInFuture, container（PublicLiveThreeMicContainer），member（要邀请入族的用户）。
 */
internal class GuestRewardCountDownTimer(
    millisInFuture: Long,
    private val container: PublicLiveThreeMicContainer,
    private val member: DranoLorMember
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        LogFacade.info(container.TAG,"startGuestRewardTimer::onTick::onFinish")
        container.getShowInviteJoinFamilyDlgRunnable(member).run()
    }

    override fun onTick(millisUntilFinished: Long) {
        val lastSeconds = millisUntilFinished / 1000
        // For example, 125999 ms gives lastSeconds 125, minute 2 and second 5, which is shown as
        // "2:05".
        val minute = (lastSeconds / 60)
        val second = lastSeconds % 60

        val lastMilliSeconds = "$minute:${if (second < 10) "0$second" else "$second"}"
        // Once both parts reach zero, on a final tick under one second, the label is blanked
        // rather than showing "0:00".
        val timeText = if (minute == 0L && second == 0L) "" else lastMilliSeconds
        LogFacade.info(container.TAG,"startGuestRewardTimer::onTick::lastSeconds::$lastSeconds,millisUntilFinished::$millisUntilFinished")
        container.mBinding?.guestRewardTimeText?.text = timeText
    }
}
