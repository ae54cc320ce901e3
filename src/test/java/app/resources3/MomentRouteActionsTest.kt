/*
 * Drives two game hall routes through Router.navigateWithParams while a recording Screen is
 * installed as the navigator. The main page route must open a game room fragment carrying the
 * settings it was given. The type check route must answer false when no lobby configuration is
 * present. setUp initializes the router and installs this test instance's fresh Screen before each
 * test.
 */
package app.resources3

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentRouteActionsTest {

    /** Stands in for the main container: records the dialogs it is asked to show. */
    private class Screen : Navigator {
        /**
         * Both navigate and showDialog add to this list, so tests see pages and dialogs together
         * in the order they arrived.
         */
        val shown = mutableListOf<Fragment>()
        override val fragmentManager: FragmentManager? = null
        override fun navigate(builder: NavigationRequest) { shown += builder.fragment!! }
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) { shown += dialog }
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
        NavigatorHolder.install(screen)
    }

    @Test
    fun gameHallRouteOpensTheGameRoomWithItsSettings() {
        // navigateWithParams takes name-value pairs, and these keys must match the argument keys
        // the route writes, as the reads below show.
        Router.navigateWithParams("/game_hall/main_page", "game_ty" to 3, "auto_sit" to true)
        val room = screen.shown.single()
        // The class is compared by simple name, so a class of that name in any package passes.
        assertEquals("GameRoomFragment", room.javaClass.simpleName)
        assertEquals(3, room.requireArguments().getInt("game_ty"))
        assertEquals(true, room.requireArguments().getBoolean("auto_sit"))
        // need_show_guide was not passed. getBoolean also gives false for a missing key, so this
        // holds whether the route stores false or leaves the key out.
        assertEquals(false, room.requireArguments().getBoolean("need_show_guide"))
    }

    @Test
    fun gameTypeCheckWithoutTheLobbyConfigIsNoMatch() {
        // Here navigateWithParams returns the route's answer. The test sets up no lobby config, so
        // the answer must equal false; a null or non-Boolean result fails.
        assertEquals(false, Router.navigateWithParams("/check/game_hall/game_type", "game_type" to 3))
    }
}
