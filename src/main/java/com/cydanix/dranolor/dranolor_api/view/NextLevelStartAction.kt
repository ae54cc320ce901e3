/*
 * Clears the animation flag, moves the stored next-level start time forward by 7000 ms and redraws
 * the view with that data. If the data is null, nothing is redrawn.
 */
package com.cydanix.dranolor.dranolor_api.view

/**
 * 开始进入下一关动作类
 * 用于处理开始进入下一关的逻辑
 */
 class NextLevelStartAction(private val view: PublicLiveHeartQuickMatchView) : () -> Unit{
    override fun invoke() {
        // 标记当前不在播放动画
        view.isPlayingAnimation = false
        // 下一关数据的时间戳增加7000毫秒（为空时按0计）
        view.mNextLevelStart?.let {
            // Example: a timestamp of 10000 becomes 17000, and a null timestamp becomes 7000.
            it.cur_timestamp = (it.cur_timestamp ?: 0L) + 7000
        }
        // 使用更新后的数据刷新UI
        view.mNextLevelStart?.let { view.showUiWithData(it) }
    }
}
