/*
 * Sets the female or male recruit button from a fetched recruit summary. It logs the summary,
 * compares its second-based end times with the server clock, and then starts a recruit countdown,
 * starts a cooldown phase, or resets the button when nothing is still running.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.log6.LogFacade
import com.cydanix.core.common.data.live.RecruitSummary
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall
import app.time.ServerClock

class RecruitSummaryCallback(
    private val container: PublicLiveThreeMicContainer,
    private val isFemale: Boolean
) : Function2<ApiCall<ResponseBaseBean<RecruitSummary?>>, RecruitSummary?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<RecruitSummary?>>, summary: RecruitSummary?) {
        LogFacade.info(
            container.TAG,
            "fetchSummaryAndDecide::isFemale=$isFemale, hi_level=${summary?.hi_level}, hi_end_at=${summary?.hi_end_at}, " +
                "cooldown_end_at=${summary?.cooldown_end_at}, current_num=${summary?.current_num}, total_num=${summary?.total_num}"
        )
        // A null summary gives nothing to schedule, so the button goes back to idle.
        if (summary == null) {
            if (isFemale) container.resetFemaleButton() else container.resetMaleButton()
            return
        }
        val nowSec = ServerClock.currentTimeMillis() / 1000L
        // hi_level 1: recruiting in progress, 2: cooldown, anything else: idle
        when (summary.hi_level) {
            1 -> {
                // Example: hi_end_at 1000 and nowSec 995 give 5000 ms, so the countdown starts; at
                // nowSec 1005 the negative value clamps to 0 and the button resets.
                val leftMs = ((summary.hi_end_at - nowSec) * 1000L).coerceAtLeast(0L)
                if (leftMs > 0L) {
                    if (isFemale) container.startFemaleRecruitCountDown(summary.hi_end_at, summary.cooldown_end_at)
                    else container.startRecruitCountDown(summary.hi_end_at, summary.cooldown_end_at)
                } else {
                    if (isFemale) container.resetFemaleButton() else container.resetMaleButton()
                }
            }
            2 -> {
                val leftMs = ((summary.cooldown_end_at - nowSec) * 1000L).coerceAtLeast(0L)
                // Unlike the recruit case, the cooldown phase gets the remaining milliseconds
                // rather than end timestamps.
                if (leftMs > 0L) container.startCooldownPhase(leftMs, isFemale)
                else {
                    if (isFemale) container.resetFemaleButton() else container.resetMaleButton()
                }
            }
            else -> {
                if (isFemale) container.resetFemaleButton() else container.resetMaleButton()
            }
        }
    }
}
