/*
 * Fills a button dialog as the exit prompt: sets the title, wires the positive button to stay and
 * the negative to leave, and resets the fragment's dialog flag on dismiss.
 */
package com.cydanix.tourist.home

import com.daltavia.core.uikit.component.ButtonDialogApi

class ExitHintDialogConfigurer(
    private val fragment: TouristMainFragment
) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        configureHintDialog(hintDialog)
    }

    private fun configureHintDialog(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle("确定要走了嘛？")
        hintDialog.setPositiveButton("我再看看", ExitDialogStayAction(fragment))
        hintDialog.setNegativeButton("狠心离开", ExitDialogLeaveAction(fragment))
        hintDialog.setOnDismissListener(ExitDialogDismissAction(fragment))
    }
}
