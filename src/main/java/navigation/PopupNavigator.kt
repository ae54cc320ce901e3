/*
 * Remembers the most recent popup fragment in a weak reference when navigate hands it to
 * NavigatorHolder, and dismiss uses that reference to pop it. A later navigate replaces the
 * remembered fragment, so dismiss only targets the latest one.
 */
package navigation

import androidx.fragment.app.Fragment
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.NavigatorHolder
import java.lang.ref.WeakReference

/**
 * Shows one popup fragment at a time through NavigatorHolder and takes it down again. dismiss()
 * pops the popup only while it is still the top fragment.
 */
object PopupNavigator {

    class PopupRequest {
        /**
         * The setter gets another JVM name because the generated one would have the same JVM
         * signature as setFragment(Fragment).
         */
        @set:JvmName("setFragmentValue") var fragment: Fragment? = null
        private val anims = intArrayOf(0, 0, 0, 0)

        fun setFragment(fragment: Fragment) {
            this.fragment = fragment
        }

        fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) {
            anims[0] = enter
            anims[1] = exit
            anims[2] = popEnter
            anims[3] = popExit
        }

        internal fun toNavigationRequest(fragment: Fragment): NavigationRequest =
            NavigationRequest().fragment(fragment).customAnimations(anims[0], anims[1], anims[2], anims[3])
    }

    private var current: WeakReference<Fragment>? = null

    fun navigate(init: PopupRequest.() -> Unit) {
        val request = PopupRequest().apply(init)
        val fragment = request.fragment ?: return
        // Weak, so a popup that has closed can still be garbage-collected while it is remembered
        // here.
        current = WeakReference(fragment)
        NavigatorHolder.navigate(request.toNavigationRequest(fragment))
    }

    fun dismiss() {
        val fragment = current?.get() ?: return
        // Cleared before the check, so a second dismiss does nothing, and a popup that is no
        // longer on top is forgotten without popping anything.
        current = null
        if (fragment.isAdded && NavigatorHolder.getCurrentFragment() === fragment) {
            NavigatorHolder.popBack()
        }
    }
}
