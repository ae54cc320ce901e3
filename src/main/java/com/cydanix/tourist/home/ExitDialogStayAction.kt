/*
 * Exit-dialog stay button: only clears the fragment's exit-dialog flag.
 */
package com.cydanix.tourist.home

class ExitDialogStayAction(
    private val fragment: TouristMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.isShowingExitDialog = false
    }
}
