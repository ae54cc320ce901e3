/*
 * Configures a button dialog with a message: the positive button starts GPS location matching on
 * the fragment, cancel does nothing, and dismissing clears and hides the keyboard.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.util7.KeyboardUtils
import com.daltavia.core.uikit.component.ButtonDialogApi

class LocationDialogConfigurator(
    private val message: String,
    private val fragment: PublishMomentFragment,
) : (ButtonDialogApi) -> Unit {
    override fun invoke(button: ButtonDialogApi) {
        button.setTitle(message)
        button.setPositiveButton("去定位") {
            fragment.matchingLocationWithGPS()
        }
        button.setNegativeButton("取消") {
        }
        button.setOnDismissListener {
            // The keyboard is only cleared while the fragment still has an activity.
            fragment.activity?.let { ctx -> KeyboardUtils.clearAndHideKeyboard(ctx, null) }
        }
    }
}
