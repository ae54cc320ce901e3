/*
 * Confirm action that asks the view model to withdraw the given bean. It then records guide step
 * 4-7 with GardenTracker.
 */
package com.quararo.game.game_redpackage.ui

import app.garden.ui.GardenTracker
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

@Suppress("DEPRECATION")
internal class WithdrawConfirmAction(
    private val fragment: MyRedPackageFragment,
    private val bean: GameRedPackageWithdrawBean?,
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.withDraw(bean)
        // Tracking runs right after withDraw is called, even when bean is null.
        GardenTracker.trackGuideStep("4-7")
    }
}
