/*
 * Dismisses the dialog, allowing state loss, then calls its gotoMemberInfo and
 * sensorGoToMemberPage in that order.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal class DismissAndOpenMemberInfoAction(
    private val dialog: ThreeLiveMemberDialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.gotoMemberInfo()
        dialog.sensorGoToMemberPage()
    }
}
