/*
 * Checks that navigating by path through Router hands the matching dialog to whichever Navigator
 * is installed in NavigatorHolder. Screen is installed before each test and records every dialog
 * it is asked to show, together with its interval, so the tests assert on that record rather than
 * on a real UI.
 */
package app.res

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EchoRouterTest {

    /** Stands in for the main container: records the dialogs it is asked to show, with their interval. */
    private class Screen : Navigator {
        /**
         * Each showDialog call appends one pair, so single() in the tests also proves that exactly
         * one dialog was queued.
         */
        val shown = mutableListOf<Pair<DialogFragment, ShowInterval?>>()
        override val fragmentManager: FragmentManager? = null
        override fun navigate(builder: NavigationRequest) {}
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) { shown += dialog to interval }
        override fun popBack() {}
        override fun popBackStack(tag: String) {}
        override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
        override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
        override fun getCurrentFragment(): Fragment? = null
    }

    private val screen = Screen()

    @Before
    fun setUp() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        // A fresh Screen is installed for every test, so shown always starts empty.
        NavigatorHolder.install(screen)
    }

    @Test
    fun newUserRedPacketRouteQueuesItsDialogWithTheAmount() {
        Router.navigateWithParams("/new/user/red_packet/dialog", "amount" to 520L)
        val (dialog, interval) = screen.shown.single()
        assertEquals("NewUserRedPacketDialog", dialog.javaClass.simpleName)
        // getDeclaredField finds only fields declared on the dialog's own class, not inherited
        // ones, so renaming or moving amount breaks this test.
        assertEquals(520L, dialog.javaClass.getDeclaredField("amount").apply { isAccessible = true }.get(dialog))
        assertNotNull(interval)
    }

    @Test
    fun familyRoomListForNoFamilyOpensTheEmptyListOnlyWhenAsked() {
        Router.navigateWithParams("/family/member/room", "family_id" to 0, "show_dialog" to false)
        Router.navigateWithParams("/family/member/room", "family_id" to 0, "show_dialog" to true)
        // The show_dialog false call must queue nothing; single() fails if both calls or neither
        // call queued a dialog.
        val (dialog, _) = screen.shown.single()
        assertEquals("FamilyRoomListDialog", dialog.javaClass.simpleName)
        // With family_id 0, the dialog is opened without any room_list argument.
        assertNull(dialog.requireArguments().getSerializable("room_list"))
    }
}
