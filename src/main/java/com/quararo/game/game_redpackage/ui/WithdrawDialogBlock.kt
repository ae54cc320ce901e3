/*
 * Sets up a confirmation dialog for one withdraw option. The message names the bean's money_name,
 * confirm runs WithdrawConfirmAction with the same bean, and cancel does nothing.
 */
package com.quararo.game.game_redpackage.ui

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.uikit.component.ButtonDialogApi

@Suppress("DEPRECATION")
internal class WithdrawDialogBlock(
    private val bean: GameRedPackageWithdrawBean?,
    private val fragment: MyRedPackageFragment,
) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        // With a null bean, Kotlin string interpolation inserts the literal text null.
        hintDialog.setMessage("确认提现${bean?.money_name}")
        hintDialog.setPositiveButton("确认", WithdrawConfirmAction(fragment, bean))
        hintDialog.setNegativeButton("取消", WithdrawConfirmCancelAction)
    }
}
