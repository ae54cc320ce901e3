package com.cydanix.dranolor.dranolor_api.view

internal class NextLevelStartAction(
    private val view: PublicLiveHeartQuickMatchView,
) : () -> Unit {
    override fun invoke() {
        view.isPlayingAnimation = false
        val levelBean = view.mNextLevelStart
        if (levelBean != null) {
            levelBean.apply {
                // Adds 2000 ms before showing the next level. A null timestamp counts as 0, so it
                // becomes 2000.
                cur_timestamp = (cur_timestamp ?: 0L) + 2000L
            }
            levelBean.let { view.showUiWithData(it) }
        }
    }
}
