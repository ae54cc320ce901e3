/*
 * Dismisses the shared loading dialog when invoked, with no other effect.
 */
package dranolor.room

import app.nornevex.LoadingDialogHelper

object FamilyPanelDismisser : Function0<Unit> {
    override fun invoke() {
        LoadingDialogHelper.dismiss()
    }
}
