/*
 * Restores the female recruit countdown from a recruit summary, acting as a callback that takes
 * the call and a possibly null body. Server time in seconds is compared with the summary's end
 * times: level 1 restarts an active recruit window, level 2 restarts the cooldown alone, and any
 * other level or an end time already passed leaves the container unchanged.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.RecruitSummary
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import clock.ServerClock

internal class FemaleRecruitSummaryHandler(
    private val container: PublicLiveThreeMicContainer
) : (Call<ResponseBaseBean<RecruitSummary?>>, RecruitSummary?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<RecruitSummary?>>, body: RecruitSummary?) =
        handleSummary(call, body)

    fun handleSummary(call: Call<ResponseBaseBean<RecruitSummary?>>, data: RecruitSummary?) {
        // A null summary means there is nothing to restore, so no state is touched.
        data ?: return

        // End times are compared in seconds, so server milliseconds are divided down; for example,
        // 12345 ms becomes 12.
        val nowSeconds = ServerClock.nowMillis() / 1000
        when (data.hi_level) {
            1 -> {
                if (data.hi_end_at - nowSeconds > 0) {
                    container.mFemaleRecruitActive = true
                    container.startFemaleRecruitCountDown(data.hi_end_at, data.cooldown_end_at)
                }
            }
            2 -> {
                if (data.cooldown_end_at - nowSeconds > 0) {
                    container.mFemaleRecruitActive = true
                    // 0L is passed as the recruit end, so only the cooldown end carries a time.
                    container.startFemaleRecruitCountDown(0L, data.cooldown_end_at)
                }
            }
        }
    }
}
