package com.cydanix.home

/**
 * The stay button's action clears the exit-dialog flag without finishing the activity.
 */
class ExitDialogDismissAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.isShowingExitDialog = false
    }
}
