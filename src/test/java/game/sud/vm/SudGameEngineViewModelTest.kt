/*
 * Checks that SudGameEngineViewModel sends a player-join action only to its player-in flow. Both
 * flows are collected on a MainScope that runs on Robolectric's main looper, and the test idles
 * that looper to drive them. The scope is cancelled at the end to stop the collectors.
 */
package game.sud.vm

import android.app.Application
import game.sud.action.SudActionPlayerIn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SudGameEngineViewModelTest {

    @Test
    fun aPlayerJoiningReachesTheGameThatListensAndNothingElse() {
        val vm = SudGameEngineViewModel()
        val screen = MainScope()
        val joins = mutableListOf<SudActionPlayerIn>()
        val scores = mutableListOf<Any>()
        vm.playerInFlow.onEach { joins += it }.launchIn(screen)
        vm.gamePlayerScoreFlow.onEach { scores += it }.launchIn(screen)
        // Idling here lets both collectors start before the join is sent, so the join cannot go
        // out before anyone collects.
        ShadowLooper.idleMainLooper()

        val join = SudActionPlayerIn("u1", true, true)
        vm.sendSudActionPlayerJoin(join)
        ShadowLooper.idleMainLooper()

        // Exactly one join is expected, the same object that was sent, and no score event.
        assertEquals(listOf(join), joins)
        assertTrue(scores.isEmpty())
        screen.cancel()
    }
}
