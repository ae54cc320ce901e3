package base.core.common.router

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** Remembers the page most recently opened (held weakly, so a closed page is let go). */
object PageTracker {

    private var current: WeakReference<Fragment>? = null

    fun track(page: Fragment) {
        current = WeakReference(page)
    }

    /** The page last tracked, while it is still attached. */
    fun currentPage(): Fragment? = current?.get()?.takeIf { it.isAdded }
}
