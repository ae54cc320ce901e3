/*
 * Negative-button action for the dialog built by WithdrawDialogBlock; it does nothing.
 */
package com.quararo.game.game_redpackage.ui

@Suppress("DEPRECATION")
internal object WithdrawConfirmCancelAction : () -> Unit {
    override fun invoke() {
        // intentional no-op
    }
}
