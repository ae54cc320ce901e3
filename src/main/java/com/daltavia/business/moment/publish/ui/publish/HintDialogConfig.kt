/*
 * Fills in a button dialog: the hint becomes its title, and the positive button starts GPS
 * location matching on the fragment.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.util7.KeyboardUtils
import com.daltavia.core.uikit.component.ButtonDialogApi

class HintDialogConfig(private val hint: String, private val fragment: NewPublishFragment) : (ButtonDialogApi) -> Unit {
    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle(hint)
        dialog.setPositiveButton("去定位") {
            fragment.matchingLocationWithGPS()
        }
        dialog.setNegativeButton("取消") {
        }
        // Set on dismissal rather than on each button, so the keyboard is handled however the
        // dialog closes.
        dialog.setOnDismissListener {
            KeyboardUtils.clearAndHideKeyboard(fragment.requireActivity(), null)
        }
    }
}
