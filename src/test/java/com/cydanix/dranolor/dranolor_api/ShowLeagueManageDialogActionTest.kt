/*
 * Checks, under Robolectric, that calling ShowLeagueManageDialogAction sends its request through
 * the Navigator installed in NavigatorHolder, asking it to open a LeagueManageFamilyMemberDialog
 * with addToBackStack set. The fake Screen records only navigate calls and does nothing for every
 * other Navigator call, so the test sees only what reaches navigate.
 */
package com.cydanix.dranolor.dranolor_api

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueManageFamilyMemberDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowLeagueManageDialogActionTest {

    /** Stands in for the main container: records what it is asked to navigate to. */
    private class Screen : Navigator {
        /**
         * Holds navigate requests in call order; the test's single() needs exactly one of them.
         */
        val navigated = mutableListOf<NavigationRequest>()
        override val fragmentManager: FragmentManager? = null
        override fun navigate(builder: NavigationRequest) { navigated += builder }
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {}
        override fun popBack() {}
        override fun popBackStack(tag: String) {}
        override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
        override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
        override fun getCurrentFragment(): Fragment? = null
    }

    @Test
    fun manageFamilyMemberOpensItsDialogOnTheBackStackAsTheManagerListDoes() {
        val screen = Screen()
        // The navigator is installed before the action runs, so the action can find it through the
        // holder.
        NavigatorHolder.install(screen)
        // Nothing else is called after this, so the navigation must happen during this call.
        ShowLeagueManageDialogAction()
        // single() throws if no request or more than one was recorded.
        val request = screen.navigated.single()
        assertTrue(request.fragment is LeagueManageFamilyMemberDialog)
        assertTrue(request.addToBackStack)
    }
}
