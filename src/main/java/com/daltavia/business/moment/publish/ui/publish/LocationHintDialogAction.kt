/*
 * Fills in a button dialog titled with the location hint: the positive button starts GPS location
 * matching on the fragment, and any dismissal clears and hides the keyboard.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.util7.KeyboardUtils
import com.daltavia.core.uikit.component.ButtonDialogApi

class LocationHintDialogAction(private val hint: String, private val fragment: PublishMoodFragment) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(t: ButtonDialogApi) {
        t.setTitle(hint)
        t.setPositiveButton("去定位") {
            fragment.matchingLocationWithGPS()
        }
        t.setNegativeButton("取消") {
        }
        t.setOnDismissListener {
            KeyboardUtils.clearAndHideKeyboard(fragment.requireActivity(), null)
        }
    }
}
