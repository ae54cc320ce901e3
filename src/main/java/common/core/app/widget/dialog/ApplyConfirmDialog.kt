/*
 * Builds and shows a confirm dialog, runs onConfirm on the positive click, and returns the dialog
 * so the caller can dismiss it.
 */
package common.core.app.widget.dialog

import android.content.Context
import com.daltavia.core.uikit.dialog.CustomLiveVideoDialog

/** Asks the member to confirm an application to speak in a video room. */
object ApplyConfirmDialog {

    @JvmStatic
    fun show(context: Context, onConfirm: () -> Unit): CustomLiveVideoDialog {
        val dialog = CustomLiveVideoDialog(context, object : CustomLiveVideoDialog.LiveVideoCallback {
            override fun onPositiveClick(dialog: CustomLiveVideoDialog) {
                onConfirm()
            }
        })
        // The three texts are set after show() is called.
        dialog.show()
        dialog.setContentText("申请连麦")
        dialog.setNegativeText("取消")
        dialog.setPositiveText("确定")
        return dialog
    }
}
