package app.lib.core.common.theme

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Tracks the fragment that last took charge of the status bar, so its window can be asked to lay
 * out the bars again.
 */
object ThemeManager {

    private var current: WeakReference<Fragment>? = null

    fun attachFragment(fragment: Fragment) {
        current = WeakReference(fragment)
    }

    fun resetStatusBar() {
        val window = current?.get()?.activity?.window ?: return
        ViewCompat.requestApplyInsets(window.decorView)
    }
}
