/*
 * Confirm action that withdraws the fixed invite stage held in packageInfoFlow, passing null when
 * no info has loaded.
 */
package com.quararo.game.game_redpackage.ui

@Suppress("DEPRECATION")
internal class WithdrawStageAction(
    private val fragment: MyRedPackageFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.withDraw(
            fragment.mViewModel.packageInfoFlow.value?.fixed_invite_stage,
        )
    }
}
