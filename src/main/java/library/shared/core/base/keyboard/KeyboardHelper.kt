package library.shared.core.base.keyboard

import android.view.View
import app.util7.KeyboardUtils

/**
 * Hides the soft keyboard for a screen's views (the keyboard work is KeyboardUtils').
 */
class KeyboardHelper {

    fun hideKeyboard(view: View?) {
        KeyboardUtils.hideKeyboard(view)
    }
}
