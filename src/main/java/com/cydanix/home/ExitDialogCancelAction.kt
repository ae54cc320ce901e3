package com.cydanix.home

/**
 * Used as the exit dialog's dismiss listener; it clears the fragment's showing flag.
 */
class ExitDialogCancelAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.isShowingExitDialog = false
    }
}
