/*
 * Fills in a button dialog that asks whether to leave: one button stays, the other leaves. Every
 * button, and any dismissal, clears the fragment's exit-dialog flag.
 */
package com.cydanix.home

import com.daltavia.core.uikit.component.ButtonDialogApi

class ExitDialogBuilder(private val fragment: MainFragment) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.apply {
            setTitle("确定要走了嘛？")
            setPositiveButton("我再看看", ExitDialogDismissAction(fragment))
            setNegativeButton("狠心离开", ExitDialogFinishAction(fragment))
            setOnDismissListener(ExitDialogCancelAction(fragment))
        }
    }
}
