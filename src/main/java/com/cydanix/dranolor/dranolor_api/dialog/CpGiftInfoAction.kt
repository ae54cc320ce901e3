/*
 * Closes the member dialog, then requests CP gift info and routes the result to
 * CpGiftSelectCallback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal class CpGiftInfoAction(
    private val dialog: ThreeLiveMemberDialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.getCpGiftInfo(CpGiftSelectCallback(dialog))
    }
}
