/*
 * Declares the navigation contract: page navigation through NavigationRequest, back-stack pops,
 * the entry point, fragment lookups and dialog display. The default methods build a
 * NavigationRequest and pass it to navigate, so an implementation only handles the request form.
 * The companion delegates every member to NavigatorHolder, so calls such as
 * Navigator.navigateTo(...) reach whichever navigator is installed there.
 */
package app.dranolor.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval

interface Navigator {

    val fragmentManager: FragmentManager?

    fun navigate(builder: NavigationRequest)

    fun popBack()

    /**
     * Uses an otherwise default request, so it is animated, in STANDARD mode and does not clear
     * the stack.
     */
    fun navigateTo(fragment: Fragment, addToBackStack: Boolean = true) =
        navigate(NavigationRequest().fragment(fragment).addToBackStack(addToBackStack))

    fun popBackStack(tag: String)

    /**
     * The lambda configures the request before navigate sees it, for example navigateWith {
     * fragment(f); clearStack(true) }.
     */
    fun navigateWith(init: NavigationRequest.() -> Unit) {
        NavigationRequest().also {
            it.init()
            navigate(it)
        }
    }

    /** A dialog handed to navigateWith is shown as a dialog. */
    fun navigateWith(dialog: DialogFragment) = showDialog(dialog)

    /**
     * By default the root page is not added to the back stack and has a blank tag.
     */
    fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean = false, tag: String = "")

    fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean

    fun getCurrentFragment(): Fragment?

    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager? = null,
                   showFlags: Int = 0, interval: ShowInterval? = null)

    /** The app's navigator (NavigatorHolder), for callers that reach it through this type. */
    companion object : Navigator by NavigatorHolder {
        // Renames the JVM getter so it does not clash with the getCurrentFragment() method the
        // companion also gets through delegation.
        @get:JvmName("currentFragmentValue")
        val currentFragment: Fragment? get() = NavigatorHolder.getCurrentFragment()
    }
}
