/*
 * Asks the view model to check a stage before withdrawing and maps each result to UI: a
 * confirmation dialog built from WithdrawDialogBlock, an optional toast plus a hand-hold tip
 * dialog, a plain toast, or nothing. As a suspend extension on MyRedPackageFragment, it must run
 * inside a coroutine and uses that fragment's view model.
 */
package com.quararo.game.game_redpackage.ui

import com.quararo.game.game_redpackage.ui.dialog.WithdrawHandHoldTipDialog
import com.quararo.game.game_redpackage.vm.MyRedPackageViewModel.WithdrawCheckResult
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.uikit.component.DialogFactory
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder

/**
 * Checks the withdraw state of the given stage and shows the matching hint dialog, tip dialog or toast.
 */
internal suspend fun MyRedPackageFragment.withdrawCoroutine(bean: GameRedPackageWithdrawBean?) {
    // A null bean, or one without a stage id, is checked as stage 0.
    when (val checkResult = mViewModel.checkWithdrawBeforeRequest(bean?.stage_id ?: 0)) {
        is WithdrawCheckResult.WithdrawCheckNone -> {
            NavigatorHolder.instance.showDialog(
                DialogFactory.createDialog(
                    WithdrawDialogBlock(bean, this)
                )
            )
        }
        is WithdrawCheckResult.ShowPopup -> {
            // The toast is optional here, but the tip dialog below is shown either way.
            if (!checkResult.toast.isNullOrEmpty()) {
                ToastUtils.showText(checkResult.toast)
            }
            NavigatorHolder.instance.showDialog(
                WithdrawHandHoldTipDialog().also { it.bindData(checkResult.content) }
            )
        }
        is WithdrawCheckResult.ShowToast -> {
            ToastUtils.showText(checkResult.message)
        }
        is WithdrawCheckResult.WithdrawCheckSilent -> Unit
    }
}
