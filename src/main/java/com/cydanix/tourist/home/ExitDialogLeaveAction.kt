/*
 * Exit-dialog leave button: clears the dialog flag, calls destroyDranoLor with "onBack", then
 * finishes the host activity.
 */
package com.cydanix.tourist.home

import com.cydanix.dranolor.dranolor_api.DranoLorModule

class ExitDialogLeaveAction(
    private val fragment: TouristMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.isShowingExitDialog = false
        DranoLorModule.destroyDranoLor("onBack")
        fragment.requireActivity().finish()
    }
}
