/*
 * Confirm action that exchanges the current fixed invite stage, sending stage_id 0 when no stage
 * has loaded.
 */
package com.quararo.game.game_redpackage.ui

@Suppress("DEPRECATION")
internal class StageRefreshAction(
    private val fragment: MyRedPackageFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.exchangePackage2Coin(
            fragment.mViewModel.packageInfoFlow.value?.fixed_invite_stage?.stage_id ?: 0,
        )
    }
}
