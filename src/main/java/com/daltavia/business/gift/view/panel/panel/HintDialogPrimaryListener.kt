/*
 * Confirm callback for the spend-gift hint dialog: saves the checkbox state under its no-show key,
 * then runs the optional callback.
 */
package com.daltavia.business.gift.view.panel.panel

import app.storage2.StorageManager
import com.daltavia.business.gift.view.panel.view.GiftHintDialog

class HintDialogPrimaryListener(val callback: (() -> Unit)?) : GiftHintDialog.ConfirmCallback {
    override fun onPositiveClick(checkBoxChecked: Boolean) {
        StorageManager.defaultStorage.putBoolean(GiftHintDialog.PREF_KEY_NO_SHOW_SPEND_GIFT_DIALOG, checkBoxChecked)
        callback?.invoke()
    }

}
