/*
 * Tests DeepLinkRouter.handleJumpPath on web links, app-scheme links and bare route paths, with a
 * recording Screen installed as the navigator. Web links open WebViewFragment, or
 * WebViewDialogFragment when useDialogWeb is set, and the page takes its title from an h5_title
 * key after the #. App links and bare paths open their route with the query values as parameters.
 * The Boolean result says whether the path was handled, and Screen shows what actually reached the
 * navigator.
 */
package app.router

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {

    /** Stands in for the main container: records what it is asked to show. */
    private class Screen : Navigator {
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
    fun webLinkOpensTheWebPageWithTheTitleFromItsFragment() {
        // The page receives the whole URL, query and # part included, unchanged. Only the title is
        // pulled out of the part after the #.
        assertTrue(DeepLinkRouter.handleJumpPath("https://h5.example.test/a?x=1#h5_title=Hi"))
        val page = screen.shown.single()
        assertEquals(WebViewFragment::class.java, page.javaClass)
        assertEquals("https://h5.example.test/a?x=1#h5_title=Hi", page.requireArguments().getString("url"))
        assertEquals("Hi", page.requireArguments().getString("title"))
    }

    @Test
    fun webLinkTakesTheTitleFromAnUpperCaseFragmentKey() {
        // The same key in upper case still yields the title Hi.
        assertTrue(DeepLinkRouter.handleJumpPath("https://h5.example.test/a#H5_TITLE=Hi"))
        assertEquals("Hi", screen.shown.single().requireArguments().getString("title"))
    }

    @Test
    fun webLinkCanOpenAsADialog() {
        // useDialogWeb is passed by name and left out elsewhere, so handleJumpPath has a default
        // for it. The first test shows that the default opens the page.
        assertTrue(DeepLinkRouter.handleJumpPath("https://h5.example.test/a", useDialogWeb = true))
        assertEquals(WebViewDialogFragment::class.java, screen.shown.single().javaClass)
    }

    @Test
    fun appLinkAndBarePathOpenTheirRouteWithTheQueryAsParameters() {
        assertTrue(DeepLinkRouter.handleJumpPath("cydanix:///webview?url=u1"))
        assertTrue(DeepLinkRouter.handleJumpPath("/webview?url=u2"))
        // Both calls record into the same list, so u1 must come before u2.
        assertEquals(listOf("u1", "u2"), screen.shown.map { it.requireArguments().getString("url") })
    }

    @Test
    fun emptyPathOrRoomLinkWithABadRoomIdIsNotHandled() {
        // An empty path returns false.
        assertFalse(DeepLinkRouter.handleJumpPath(""))
        // abc is the bad room id, and the room link must be refused instead of opened.
        assertFalse(DeepLinkRouter.handleJumpPath("cydanix:///live/room/enter?room_id=abc"))
        // Checks that neither refused call showed anything, not only that both returned false.
        assertTrue(screen.shown.isEmpty())
    }
}
