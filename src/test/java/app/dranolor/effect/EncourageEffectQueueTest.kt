/*
 * Tests EncourageEffectQueue, a process-wide queue that hands effect files to a player one at a
 * time. The first enqueue plays at once; later ones wait for onPlayerFinished, which starts the
 * next. When nothing is left, onPlayerFinished clears playing, so the next enqueue plays
 * immediately. tearDown clears the shared queue after each test.
 */
package app.dranolor.effect

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class EncourageEffectQueueTest {

    private val played = mutableListOf<String>()
    private val player: (String) -> Unit = { played += it }

    @After
    fun tearDown() = EncourageEffectQueue.clear()

    @Test
    fun effectsPlayOneAtATimeInArrivalOrder() {
        EncourageEffectQueue.enqueue("a.mp4", player)
        EncourageEffectQueue.enqueue("b.mp4", player)
        EncourageEffectQueue.enqueue("c.mp4", player)
        assertEquals(listOf("a.mp4"), played)

        EncourageEffectQueue.onPlayerFinished()
        assertEquals(listOf("a.mp4", "b.mp4"), played)
        EncourageEffectQueue.onPlayerFinished()
        // The second call ends c with nothing waiting, so playing turns false.
        EncourageEffectQueue.onPlayerFinished()
        assertEquals(listOf("a.mp4", "b.mp4", "c.mp4"), played)
        assertEquals(false, EncourageEffectQueue.playing)

        EncourageEffectQueue.enqueue("d.mp4", player)
        assertEquals("d.mp4", played.last())
    }

    @Test
    fun effectQueuedFromInsideThePlayerWaitsForTheCurrentOne() {
        // This enqueue runs inside the player while a is still playing, so b waits instead of
        // starting inside a's call.
        EncourageEffectQueue.enqueue("a.mp4") {
            played += it
            EncourageEffectQueue.enqueue("b.mp4", player)
        }
        assertEquals(listOf("a.mp4"), played)
        EncourageEffectQueue.onPlayerFinished()
        assertEquals(listOf("a.mp4", "b.mp4"), played)
    }

    @Test
    fun clearDropsWaitingEffectsAndLetsTheNextOneStart() {
        EncourageEffectQueue.enqueue("a.mp4", player)
        EncourageEffectQueue.enqueue("b.mp4", player)
        // Clearing drops the waiting b and also releases the hold of the current effect, so c
        // plays without any finish call.
        EncourageEffectQueue.clear()
        EncourageEffectQueue.enqueue("c.mp4", player)
        assertEquals(listOf("a.mp4", "c.mp4"), played)
    }
}
