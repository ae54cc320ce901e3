package com.daltavia.core.router.apt.modules

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.common3.AppGlobals
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opens a route the way the app does (Router over every registered module) and records what the
 * installed navigator is asked to show; tests' own code, not part of the app.
 */
object PartRouteOpener {

    class Opened(val page: Fragment?, val dialog: DialogFragment?)

    fun open(path: String, vararg params: Pair<String, Any?>): Opened =
        record { Router.navigateWithParams(path, *params) }

    /** What the installed navigator was last asked to show, while [record]'s action runs. */
    @Volatile var lastAsked: Fragment? = null
        private set

    /** What [action] asks the installed navigator to show. */
    fun record(action: () -> Unit): Opened {
        val application: Application = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(application)
        var page: Fragment? = null
        var shownDialog: DialogFragment? = null
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager? get() = null
            override fun navigate(builder: NavigationRequest) { page = builder.fragment; lastAsked = page }
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = null
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {
                shownDialog = dialog
                lastAsked = dialog
            }
        })
        Router.initialize(application, null)
        lastAsked = null
        action()
        return Opened(page, shownDialog)
    }

    /** Shows what was opened in an activity, as the app's container does, and lets its main looper run. */
    fun show(opened: Opened): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val manager = controller.get().supportFragmentManager
        opened.dialog?.showNow(manager, "dialog")
            ?: manager.beginTransaction().add(android.R.id.content, opened.page!!).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }
}
