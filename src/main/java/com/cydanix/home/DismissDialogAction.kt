/*
 * Dismisses the given gift dialog with state loss allowed when invoked as a click action.
 */
package com.cydanix.home

import com.cydanix.dialog.QualityUserGiftDialog

class DismissDialogAction(private val dialog: QualityUserGiftDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
