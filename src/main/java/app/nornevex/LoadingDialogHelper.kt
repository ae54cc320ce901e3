/*
 * Keeps one shared loading dialog reference; show replaces it and dismiss closes it.
 */
package app.nornevex

import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveLoadingDialog

import com.cydanix.R

import app.dranolor.dialog.NavigatorHolder

object LoadingDialogHelper {

    private var loadingDialog: PublicLiveLoadingDialog? = null

    fun dismiss() {
        loadingDialog?.let { dialog ->
            dialog.dismissAllowingStateLoss()
        }
    }

    fun show(cpRelation: Int) {
        // Closing the previous dialog first keeps a repeated show from stacking two loading
        // dialogs.
        loadingDialog?.let { it.dismissAllowingStateLoss() }
        loadingDialog = PublicLiveLoadingDialog.newInstance(cpRelation)
        loadingDialog?.setStyle(0, R.style.app3_loading_dialog)
        loadingDialog?.let { dialog ->
            NavigatorHolder.showDialog(dialog)
        }
    }
}
