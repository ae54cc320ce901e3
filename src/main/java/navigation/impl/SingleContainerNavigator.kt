/*
 * Runs page navigation inside one view container of one FragmentManager, and shows dialogs either
 * directly or through DialogShowManager. navigate turns a NavigationRequest into one of two
 * actions: a pop back to an existing single-instance entry, or an add or replace transaction that
 * uses the tag (or the fragment's class name) as both the fragment tag and the back-stack name.
 * containsFragment and the single-instance lookup then find pages by that name. Dialogs are tagged
 * by their class name so that the single-top flag can find an earlier copy.
 */
package navigation.impl

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltavia.core.navigation.manager.DialogShowManager
import app.dialog2.ShowInterval
import navigation.DefaultAnimations.ENTER
import navigation.DefaultAnimations.POP_ENTER
import navigation.DefaultAnimations.POP_EXIT
import app.dranolor.dialog.LaunchMode
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.dialog.logger

/**
 * containerId is the single container that every page transaction targets. fragmentManager is also
 * the default for dialogs and lookups when a caller passes null.
 */
class SingleContainerNavigator(@IdRes val containerId: Int,
                               override val fragmentManager: FragmentManager) : Navigator {

    private val TAG = SingleContainerNavigator::class.java.simpleName

    init {
        // no-op listener
        fragmentManager.addOnBackStackChangedListener { }
    }

    /**
     * Pops the first entry, counted from the bottom, whose name contains tag, together with
     * everything above it; for example, tag "Detail" matches an entry named "a.DetailFragment".
     * Index lookups that throw are ignored.
     */
    override fun popBackStack(tag: String) {
        val size = fragmentManager.backStackEntryCount
        if (size >= 0) {
            for (i in 0..size) {
                try {
                    val backStackEntry = fragmentManager.getBackStackEntryAt(i)
                    if (backStackEntry.name?.contains(tag) == true) {
                        fragmentManager.popBackStack(backStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        break
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun navigate(builder: NavigationRequest) {
        val fragment = builder.fragment
        // Example: with a null tag and a fragment of class a.HomeFragment, this gives
        // "a.HomeFragment"; with no fragment either, it is the empty string.
        val fragmentPath = builder.tag ?: (fragment?.javaClass?.name ?: "")
        val enableAnims = builder.enableAnim
        val addToBackStack = builder.addToBackStack
        logger.i(TAG, "navigate :: fragment = ${fragment?.javaClass?.name ?: "null"}, tag  = $fragmentPath, enableAnim = $enableAnims, clearStack = ${builder.clearStack}, addToBackStack = $addToBackStack")
        val singleInstance = builder.mode == LaunchMode.SINGLE_INSTANCE
        // For a single instance with a matching entry, the existing fragment takes the new
        // request's arguments, and the stack is popped back to the entry named fragmentPath, which
        // stays in place. No fragment is needed on this path.
        if (singleInstance && hasBackStackEntry(fragmentManager, fragmentPath)) {
            fragmentManager.findFragmentByTag(fragmentPath)?.also { preFragment ->
                preFragment.arguments = builder.fragment?.arguments
            }
            fragmentManager.popBackStack(fragmentPath, 0)
        } else {
            // Only the new-transaction path needs a fragment.
            if (fragment == null)
                throw IllegalArgumentException("Fragment is null")
            if (builder.clearStack) {
                clearStack()
            }
            val ft = fragmentManager.beginTransaction()
            if (enableAnims) {
                val enter = builder.enterAnim ?: ENTER
                // Exit defaults to 0, which means no exit animation; the other three fall back to
                // DefaultAnimations.
                val exit = builder.exitAnim ?: 0
                val popEnter = builder.popEnterAnim ?: POP_ENTER
                val popExit = builder.popExitAnim ?: POP_EXIT
                ft.setCustomAnimations(enter, exit, popEnter, popExit)
            }
            // With clearStack and no fragments in the manager, the page is added as the root with
            // no back-stack entry. Otherwise it replaces the container's content and is stacked
            // under fragmentPath when addToBackStack is set.
            if (builder.clearStack && fragmentManager.fragments.isEmpty()) {
                ft.add(containerId, fragment, fragmentPath)
            } else {
                ft.replace(containerId, fragment, fragmentPath)
                if (addToBackStack) {
                    ft.addToBackStack(fragmentPath)
                }
            }
            ft.commit()
        }
        logger.v(TAG, "navigate :: stack = $backStackNames")
    }

    /**
     * Pops synchronously, so getCurrentFragment shows the result once this returns; any throwable
     * is logged, not rethrown.
     */
    override fun popBack() {
        try {
            fragmentManager.popBackStackImmediate()
        } catch (throwable: Throwable) {
            logger.e(TAG, "popBack :: error = ${throwable.message}")
        }
    }

    /**
     * The fragment tag is always the class name; the back-stack name is the tag argument unless
     * that is blank.
     */
    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        logger.i(TAG, "setEntryPoint :: fragment = ${fragment::class.java.name}")
        val ft = fragmentManager.beginTransaction()
            .add(containerId, fragment, fragment::class.java.name)
        if (addToBackStack) {
            ft.addToBackStack(if (tag.isBlank()) fragment::class.java.name else tag)
        }
        ft.commit()
    }

    override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>): Boolean {
        val fragmentManager = fragmentManager ?: this.fragmentManager
        // True when an added fragment has exactly this class (a subclass does not count), or when
        // a back-stack name contains the class name.
        return when {
            hasFragmentOfClass(fragmentManager, fragment) -> true
            hasBackStackEntry(fragmentManager, fragment.name) -> true
            else -> false
        }
    }

    override fun getCurrentFragment(): Fragment? = fragmentManager.findFragmentById(containerId)

    override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {
        // The direct path runs when no interval is given or
        // NavigatorHolder.config.animationsEnabled is false. Otherwise the dialog, flags and
        // interval go to DialogShowManager with the fragmentManager as passed, which may be null.
        if (interval == null || !NavigatorHolder.config.animationsEnabled) {
            logger.v(TAG, "showDialog :: dialog = ${dialog::class.java.name}, fragmentManager = $fragmentManager")
            val tag = dialog::class.java.name
            val fragmentManager = fragmentManager ?: this.fragmentManager
            // single top: an existing instance is popped instead of showing a new one
            if (showFlags == 256) {
                val previousDialog = fragmentManager.findFragmentByTag(tag)
                if (previousDialog != null) {
                    // A DialogFragment is dismissed and any other fragment under that tag is
                    // removed; in both cases the new dialog is not shown.
                    if (previousDialog is DialogFragment) previousDialog.dismiss() else fragmentManager.beginTransaction().remove(previousDialog).commit()
                    logger.v(TAG, "showDialog :: single top : found previous instance")
                } else {
                    logger.v(TAG, "showDialog :: single top : no previous found")
                    dialog.show(fragmentManager, tag)
                }
            } else {
                dialog.show(fragmentManager, tag)
            }
        } else {
             DialogShowManager.addDialog(dialog, fragmentManager, showFlags, interval)
        }
    }

    /**
     * Matches by substring of the entry name; an index lookup that throws counts as no match.
     */
    private fun hasBackStackEntry(fragmentManager: FragmentManager, fragmentName: String) = (0..fragmentManager.backStackEntryCount).any {
        try {
            fragmentManager.getBackStackEntryAt(it).name?.contains(fragmentName) ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun clearStack() {
        val size = fragmentManager.backStackEntryCount
        if (size > 0) {
            try {
                // popBackStack only queues the pop, so the entries stay readable by index during
                // the loop. Each one is recorded as name(id), for example "a.HomeFragment(3)".
                val cleared = (size - 1 downTo 0).map {
                    fragmentManager.getBackStackEntryAt(it).also {
                        fragmentManager.popBackStack(it.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }.let {
                        "${it.name}(${it.id})"
                    }
                }
                logger.v(TAG, "clearStack :: cleared = $cleared")
            } catch (e: Exception) {
                e.printStackTrace()
                logger.e(TAG, "clearStack :: error, exp = ${e.message}")
            }
        } else {
            logger.v(TAG, "clearStack :: empty stack")
        }
    }

    /**
     * Example output: "[a.Home, a.Detail]", or "[]" for an empty stack.
     */
    private val backStackNames: String
        get() = (0 until fragmentManager.backStackEntryCount).map {
            fragmentManager.getBackStackEntryAt(it).name
        }.joinToString(", ", "[", "]")

    private fun hasFragmentOfClass(fragmentManager: FragmentManager, fragment: Class<out Fragment>): Boolean {
        for (f in fragmentManager.fragments) {
            if (fragment == f.javaClass) {
                return true
            }
        }
        return false
    }
}
