/*
 * Restores the male recruit countdown from a recruit summary in the same way as the female
 * handler, but sets mMaleRecruitActive and calls startRecruitCountDown. Level 1 restarts the
 * recruit window while hi_end_at is still ahead of server time. Level 2 restarts the cooldown
 * while cooldown_end_at is still ahead, and any other case is ignored.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.RecruitSummary
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import clock.ServerClock

/**
 * 根据召集摘要恢复召集按钮的倒计时状态（召集中/冷却中）。
 */
internal class MaleRecruitSummaryHandler(
    private val container: PublicLiveThreeMicContainer
) : (Call<ResponseBaseBean<RecruitSummary?>>, RecruitSummary?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<RecruitSummary?>>, body: RecruitSummary?) = handleSummary(call, body)

    fun handleSummary(call: Call<ResponseBaseBean<RecruitSummary?>>, data: RecruitSummary?) {
        data ?: return

        // Server milliseconds are turned into seconds to match the summary's end times; for
        // example, 9999 ms becomes 9.
        val nowSeconds = ServerClock.nowMillis() / 1000
        when (data.hi_level) {
            1 -> {
                if (data.hi_end_at - nowSeconds > 0) {
                    container.mMaleRecruitActive = true
                    container.startRecruitCountDown(data.hi_end_at, data.cooldown_end_at)
                }
            }
            2 -> {
                if (data.cooldown_end_at - nowSeconds > 0) {
                    container.mMaleRecruitActive = true
                    // 0L marks that there is no recruit window, so only the cooldown end is
                    // carried.
                    container.startRecruitCountDown(0L, data.cooldown_end_at)
                }
            }
        }
    }
}
