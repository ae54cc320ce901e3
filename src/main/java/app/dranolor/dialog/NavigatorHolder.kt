package app.dranolor.dialog

import android.content.Context
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltavia.core.navigation.container.NavHostActivity
import app.dialog2.ShowInterval

/**
 * Forwards every call to the installed [Navigator].
 */
object NavigatorHolder : Navigator {

    private var navigator: Navigator? = null
    private val TAG = NavigatorHolder::class.java.simpleName

    /** The holder itself, for callers that reach it as NavigatorHolder.instance. */
    val instance: NavigatorHolder get() = this

    /**
     * The navigator a screen navigates with: every screen shares this holder, which forwards to the
     * installed navigator.
     */
    fun getNavigator(context: Context?): Navigator = this
    val config = NavigatorConfig()

    override val fragmentManager: FragmentManager?
        get() {
            ensureNavigator()
            return navigator?.fragmentManager
        }

    /**
     * Unlike the other calls, this skips ensureNavigator, so nothing is logged when no navigator
     * is installed.
     */
    override fun popBackStack(tag: String) = navigator?.popBackStack(tag) ?: Unit

    override fun navigate(builder: NavigationRequest) {
        ensureNavigator()
        navigator?.navigate(builder)
    }

    /** Shows a dialog, or opens a page fragment on the back stack. */
    fun navigate(fragment: Fragment) {
        if (fragment is DialogFragment) showDialog(fragment) else navigateTo(fragment)
    }

    /** Leaves the current page (the same as popBack). */
    fun goBack() = popBack()

    override fun popBack() {
        ensureNavigator()
        navigator?.popBack()
    }

    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        ensureNavigator()
        navigator?.setEntryPoint(fragment, addToBackStack, tag)
    }

    override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean {
        ensureNavigator()
        return navigator?.containsFragment(fragmentManager, fragment) ?: false
    }

    /**
     * Exceptions from the navigator are swallowed and reported as no current fragment.
     */
    override fun getCurrentFragment(): Fragment? {
        return try {
            navigator?.getCurrentFragment()
        } catch (e: Exception) {
            null
        }
    }

    override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?,
        showFlags: Int, interval: ShowInterval?) {
        ensureNavigator()
        navigator?.showDialog(dialog, fragmentManager, showFlags, interval)
    }

    /**
     * Only logs with a stack trace. Callers then do nothing through the null navigator rather than
     * throwing.
     */
    private fun ensureNavigator() {
        navigator ?: logger.also {
            it.e(TAG, "mDefaultNavigator not init,stacktrace" + Log.getStackTraceString(Throwable()))
        }
    }

    /**
     * Throws ClassCastException when the context is not a NavHostActivity.
     */
    @JvmName("getNavigatorAlt") fun getNavigator(context: Context): Navigator {
        logger.i(TAG, "getNavigator :: type = ${context.javaClass.name}")
        return (context as NavHostActivity).getNavigator()
    }

    /**
     * Replaces any earlier navigator. init, when given, changes the shared config in place.
     */
    fun install(navigator: Navigator, init: (NavigatorConfig.() -> Unit)? = null) {
        this.navigator = navigator
        init?.let {
            config.it()
        }
    }

    class NavigatorConfig {

        /**
         * Whether dialogs shown with an interval are handed to DialogShowManager.
         */
        var animationsEnabled = true
    }
}
