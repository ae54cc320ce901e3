package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.core.uikit.component.ButtonDialogApi
import app.util7.KeyboardUtils

// Fills the hint dialog shown when location access is needed
class LocationHintDialog(
    private val title: String,
    private val fragment: PublicStickersEmojiFragment
) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.title(title)
        hintDialog.positiveButton("去定位", MatchingLocationGpsHandler(fragment))
        hintDialog.negativeButton("取消") {}
        // Runs however the dialog closes, so the keyboard is cleared whether the user picks locate
        // or cancel.
        hintDialog.onDismiss {
            KeyboardUtils.clearAndHideKeyboard(fragment.requireActivity(), null)
        }
    }
}
