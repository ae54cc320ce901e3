/*
 * Clears the animation flag, moves the stored next-level timestamp forward by 2000 ms and redraws
 * the view. If the data is null, both steps are skipped.
 */
package com.cydanix.dranolor.dranolor_api.view

class NextLevelStartDelayAction(private val view: PublicLiveHeartQuickMatchView) : () -> Unit {
    override fun invoke() {
        view.isPlayingAnimation = false
        view.mNextLevelStart?.let {
            // 时间戳增加2000毫秒（为空时按0计）
            it.cur_timestamp = (it.cur_timestamp ?: 0L) + 2000
        }
        // The redraw runs after the update, so it sees the shifted value: 10000 becomes 12000.
        view.mNextLevelStart?.let { view.showUiWithData(it) }
    }
}
