/*
 * Clears the fragment's exit-dialog flag whenever the exit dialog is dismissed.
 */
package com.cydanix.tourist.home

class ExitDialogDismissAction(
    private val fragment: TouristMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.isShowingExitDialog = false
    }
}
