package com.daltavia.core.router.apt.modules

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common3.AppGlobals
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import org.robolectric.RuntimeEnvironment

/**
 * Opens a route the way the app does (Router over every registered module) and records what the
 * installed navigator is asked to show; tests' own code, not part of the app.
 */
object PartRouteOpener {

    class Opened(val page: Fragment?, val dialog: DialogFragment?)

    fun open(path: String, vararg params: Pair<String, Any?>): Opened {
        val application: Application = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(application)
        var page: Fragment? = null
        var shownDialog: DialogFragment? = null
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager? get() = null
            override fun navigate(builder: NavigationRequest) { page = builder.fragment }
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = null
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {
                shownDialog = dialog
            }
        })
        Router.initialize(application, null)
        Router.navigateWithParams(path, *params)
        return Opened(page, shownDialog)
    }
}
