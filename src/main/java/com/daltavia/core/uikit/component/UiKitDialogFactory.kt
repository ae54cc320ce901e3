package com.daltavia.core.uikit.component

import androidx.fragment.app.DialogFragment

/**
 * A confirm dialog built on DialogFactory's hint dialog: onConfirm runs when the user confirms;
 * cancelling just closes it.
 */
object UiKitDialogFactory {

    @JvmStatic
    fun newConfirmDialog(onConfirm: () -> Unit): DialogFragment = DialogFactory.createTextHintDialog {
        setMessage("\u9700\u8981\u5148\u9000\u51fa\u5f53\u524d\u623f\u95f4\uff0c\u786e\u5b9a\u7ee7\u7eed\u5417\uff1f")
        setNegativeButton("\u53d6\u6d88")
        setPositiveButton("\u786e\u5b9a", onConfirm)
    }
}
