/*
 * Checks that two garden routes take effect when navigated with Router.navigate2: one posts
 * GameState.Loading on FlowEventBus, and the other sets JalveRixManager.guideShowing.
 */
package app.garden.route

import android.app.Application
import app.common3.AppGlobals
import app.event.bus.FlowEventBus
import app.jalverix.JalveRixManager
import app.router.config.Router
import garden.event.GameState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GardenRouteHandlerTest {

    /**
     * Each test needs AppGlobals and Router set up against the Robolectric application before any
     * route is navigated.
     */
    @Before
    fun setUp() {
        AppGlobals.initialize(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication(), null)
    }

    @Test
    fun refreshRouteAnnouncesTheGameIsLoading() = runBlocking {
        val states = mutableListOf<GameState>()
        // UNDISPATCHED on Unconfined runs the collector up to its first suspension at once, so the
        // subscription is in place before navigate2 runs.
        val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            FlowEventBus.subscribe(GameState.Loading::class).collect { states += it }
        }
        Router.navigate2("/refresh/mining/game/info")
        // yield lets the collector take the event before the job is cancelled; exactly one Loading
        // must have arrived.
        yield()
        job.cancel()
        assertEquals(listOf<GameState>(GameState.Loading), states)
    }

    @Test
    fun blockOtherDialogRouteMarksTheStrongGuideAsShowing() {
        // guideShowing is shared state, so it is reset both before and after the check to keep
        // other tests from seeing it.
        JalveRixManager.resetShowing()
        Router.navigate2("/garden/game/strong/guide/set/block/other/dialog")
        assertTrue(JalveRixManager.guideShowing)
        JalveRixManager.resetShowing()
    }
}
