/*
 * Routes page changes either to a registered container or to NavigatorHolder. setContainer stores
 * the container id and a weak reference to its FragmentManager, and every open or close call asks
 * manager() first. Pages replace what the container shows, optionally recorded on the back stack.
 * Closing pops one entry, or hands over to NavigatorHolder when the stack is empty or no container
 * is usable.
 */
package core.app.common.base.navigation

import android.app.Dialog
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dranolor.dialog.NavigatorHolder
import java.lang.ref.WeakReference

/**
 * Page navigation of the fragment screens. An activity that hosts the pages hands its container and
 * FragmentManager to setContainer; pages are then added to that container (with the back stack
 * unless told otherwise). Without a container the app-wide NavigatorHolder navigates. Every
 * no-argument close call (finishPage, goBack, trackClose, ...) leaves the current page.
 */
object AnalyticsUtil {

    /**
     * 0 means no container was set, and manager() then returns null.
     */
    @IdRes
    private var containerId: Int = 0
    /**
     * Held weakly so this object does not keep a finished activity's FragmentManager alive.
     */
    private var managerRef: WeakReference<FragmentManager>? = null

    /**
     * Lets Java callers write AnalyticsUtil.getInstance() to get the object itself.
     */
    @JvmStatic
    val instance: AnalyticsUtil
        get() = this

    /** Settings of one navigate call: the page to show, and whether the pages above it go first. */
    class Config {
        /**
         * If this is left null, navigate does nothing.
         */
        internal var page: Fragment? = null
        internal var clearPagesAbove: Boolean = false
        var addToBackStack: Boolean = true

        fun setFragment(fragment: Fragment) {
            this.page = fragment
        }

        fun setClearTop(clearTop: Boolean) {
            this.clearPagesAbove = clearTop
        }
    }

    @JvmStatic
    fun setContainer(@IdRes containerId: Int, fragmentManager: FragmentManager) {
        this.containerId = containerId
        this.managerRef = WeakReference(fragmentManager)
    }

    /**
     * Null when no container is set, the manager was collected, or it is already destroyed;
     * callers then fall back to NavigatorHolder.
     */
    private fun manager(): FragmentManager? =
        managerRef?.get()?.takeIf { containerId != 0 && !it.isDestroyed }

    /** Shows the page on top of the current one; addToBackStack = false replaces without history. */
    @JvmStatic
    @JvmOverloads
    fun showFragment(fragment: Fragment, addToBackStack: Boolean = true, tag: String? = null) {
        val fm = manager()
        if (fm == null) {
            NavigatorHolder.navigateTo(fragment, addToBackStack)
            return
        }
        // replace removes the fragment the container showed. The tag defaults to the class name
        // and also names the back stack entry, so the same page class opened twice gets the same
        // tag.
        val transaction = fm.beginTransaction().replace(containerId, fragment, tag ?: fragment.javaClass.name)
        if (addToBackStack) transaction.addToBackStack(tag ?: fragment.javaClass.name)
        // Commits even after the host saved its state, where a normal commit would throw; the
        // change may then be lost when that state is restored.
        transaction.commitAllowingStateLoss()
    }

    /** Shows the page as the root of the container (route names the entry, as its tag). */
    @JvmStatic
    fun openRoute(fragment: Fragment, addToBackStack: Boolean, route: String) =
        showFragment(fragment, addToBackStack, route)

    @JvmStatic
    fun navigate(init: (Config) -> Unit) {
        val config = Config().also(init)
        val fragment = config.page ?: return
        // Clearing comes first, so with clearTop the new page lands right above the root page.
        if (config.clearPagesAbove) clearPages()
        showFragment(fragment, config.addToBackStack)
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)

    /**
     * Each of these forwards to showFragment with the same defaults: back stack on and no tag.
     */
    @JvmStatic @JvmOverloads fun startFragment(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun openFragment(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun openPage(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun open(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun push(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun navigateTo(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun replace(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun start(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun jump(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun trackJump(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)
    @JvmStatic @JvmOverloads fun trackPage(fragment: Fragment, addToBackStack: Boolean = true) = showFragment(fragment, addToBackStack)

    /** A DialogFragment or Dialog is shown; a plain Fragment is opened as a page. */
    @JvmStatic
    fun showDialog(dialog: Any?) {
        // Any other type, null included, is ignored.
        when (dialog) {
            is DialogFragment -> {
                val fm = manager()
                // The DialogFragment's class name serves as its tag.
                if (fm != null) dialog.show(fm, dialog.javaClass.name) else NavigatorHolder.showDialog(dialog)
            }
            is Dialog -> dialog.show()
            is Fragment -> showFragment(dialog)
        }
    }

    @JvmStatic
    fun show(dialog: Any?) = showDialog(dialog)

    /** Leaves the current page. */
    @JvmStatic
    fun finishPage() {
        val fm = manager()
        // Pops one back stack entry, asynchronously; when none is left, NavigatorHolder handles
        // the close instead.
        if (fm != null && fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            NavigatorHolder.popBack()
        }
    }

    /** Leaves every page above the root page. */
    @JvmStatic
    fun clearPages() {
        val fm = manager() ?: return
        if (fm.backStackEntryCount > 0) {
            // Pops from the oldest entry inclusive, so every back stack entry goes. With A, B and
            // C stacked, the container returns to what it held before A was added.
            fm.popBackStack(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Each of these forwards to finishPage and behaves exactly like it.
     */
    @JvmStatic fun navigateBack() = finishPage()
    @JvmStatic fun finishCurrent() = finishPage()
    @JvmStatic fun finishCurrentPage() = finishPage()
    @JvmStatic fun finishFragment() = finishPage()
    @JvmStatic fun finishActivity() = finishPage()
    @JvmStatic fun finishFront() = finishPage()
    @JvmStatic fun goBack() = finishPage()
    @JvmStatic fun back() = finishPage()
    @JvmStatic fun onBack() = finishPage()
    @JvmStatic fun onBackClick() = finishPage()
    @JvmStatic fun pop() = finishPage()
    @JvmStatic fun popBack() = finishPage()
    @JvmStatic fun popBackStack() = finishPage()
    @JvmStatic fun popFragment() = finishPage()
    @JvmStatic fun popPage() = finishPage()
    @JvmStatic fun exit() = finishPage()
    @JvmStatic fun close() = finishPage()
    @JvmStatic fun onPageLeave() = finishPage()
    @JvmStatic fun onPageExit() = finishPage()
    @JvmStatic fun onPageClose() = finishPage()
    @JvmStatic fun trackClose() = finishPage()
    @JvmStatic fun trackCloseClick() = finishPage()
    @JvmStatic fun trackDismiss() = finishPage()
    @JvmStatic fun trackBackClick() = finishPage()
    @JvmStatic fun trackClick() = finishPage()
    @JvmStatic fun trackEvent() = finishPage()
    @JvmStatic fun trackCompleted() = finishPage()
    @JvmStatic fun trackHangUp() = finishPage()
    @JvmStatic fun report() = finishPage()
    @JvmStatic fun clear() = finishPage()
    @JvmStatic fun reset() = finishPage()
    @JvmStatic fun refresh() = finishPage()
}
