/*
 * Checks SingleContainerNavigator's stack rules on a FragmentActivity whose content is a single
 * FrameLayout carrying containerId. The go() helper turns animation off, then flushes pending
 * fragment transactions and idles the main looper. As a result, each navigation has fully finished
 * before the next assertion runs.
 */
package navigation.impl

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dranolor.dialog.LaunchMode
import app.dranolor.dialog.NavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleContainerNavigatorTest {

    class Home : Fragment()
    class Profile : Fragment()

    /**
     * Any id works, as long as the FrameLayout set as content below carries it.
     */
    private val containerId = 0x7f0a7001
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        setContentView(FrameLayout(this).apply { id = containerId })
    }
    private val fm = activity.supportFragmentManager
    /**
     * Uses the activity's own fragment manager, so fm's back stack is the navigator's back stack.
     */
    private val navigator = SingleContainerNavigator(containerId, fm)

    private fun go(request: NavigationRequest) {
        navigator.navigate(request.enableAnim(false))
        fm.executePendingTransactions()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theFirstScreenIsTheBaseAndLaterOnesGoOnTheBackStack() {
        val home = Home()
        // clearStack makes Home the base screen, added without a back-stack entry, hence a count
        // of 0.
        go(NavigationRequest().fragment(home).clearStack(true))
        assertEquals(0, fm.backStackEntryCount)
        go(NavigationRequest().fragment(Profile()))
        assertTrue(navigator.getCurrentFragment() is Profile)
        // The back-stack entry is named after the fragment's class.
        assertEquals(Profile::class.java.name, fm.getBackStackEntryAt(0).name)

        navigator.popBack()
        assertSame(home, navigator.getCurrentFragment())
    }

    @Test
    fun aSingleInstanceScreenAlreadyOnTheStackIsReturnedToWithTheNewArguments() {
        go(NavigationRequest().fragment(Home()).clearStack(true))
        val first = Profile()
        go(NavigationRequest().fragment(first))
        // The stack is now Home, then first, then a second Home, which gives two back-stack
        // entries.
        go(NavigationRequest().fragment(Home()))
        val again = Profile().apply { arguments = Bundle().apply { putString("id", "42") } }
        // SINGLE_INSTANCE returns to the existing Profile rather than adding again. The second
        // Home's entry is dropped, leaving a count of 1, and first receives the new fragment's
        // arguments.
        go(NavigationRequest().fragment(again).mode(LaunchMode.SINGLE_INSTANCE))

        assertSame(first, navigator.getCurrentFragment())
        assertEquals("42", first.arguments?.getString("id"))
        assertEquals(1, fm.backStackEntryCount)
    }

    @Test(expected = IllegalArgumentException::class)
    fun navigatingWithoutAScreenIsRefused() {
        // A request with no fragment must throw IllegalArgumentException.
        navigator.navigate(NavigationRequest())
    }
}
