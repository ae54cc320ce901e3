package com.cydanix.home

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.daltavia.core.uikit.component.DialogFactory

/**
 * The exit dialog the home pages (MainFragment, TouristMainFragment) show on back press. The
 * tree has no exit-dialog builder (DialogFactory.createExitDialog / ExitConfirmDialog are not
 * written), so it is built from the text hint dialog: "退出" finishes the activity, "取消" only
 * closes. onDismiss runs whenever the dialog goes away, so the caller can reset its
 * "dialog showing" flag.
 */
object ExitConfirmDialog {

    @JvmStatic
    fun create(activity: () -> Activity?, onDismiss: () -> Unit): DialogFragment =
        DialogFactory.createTextHintDialog {
            setTitle("提示")
            setMessage("确定要退出吗？")
            setNegativeButton("取消")
            setPositiveButton("退出") {
                activity()?.finish()
            }
            setOnDismissListener(onDismiss)
        }
}
