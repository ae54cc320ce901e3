/*
 * Shows that FlowEventBus delivers to a subscriber only events whose class is exactly the
 * subscribed one. Neither the unrelated Pong nor LoudPing, a Ping subclass, reaches a Ping
 * subscriber.
 */
package app.event.bus

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowEventBusTest {

    private open class Ping(val n: Int)
    private class LoudPing(n: Int) : Ping(n)
    private class Pong

    @Test
    fun subscribersGetOnlyEventsOfExactlyTheirClass() = runBlocking {
        val got = mutableListOf<Int>()
        // Unconfined with an UNDISPATCHED start runs the collector right away, so it is subscribed
        // before the first offer; yield then lets it take the events before cancel.
        val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            FlowEventBus.subscribe(Ping::class).collect { got += it.n }
        }
        FlowEventBus.offer(Ping(1))
        FlowEventBus.offer(Pong())
        FlowEventBus.offer(LoudPing(2))
        FlowEventBus.offer(Ping(3))
        yield()
        job.cancel()
        assertEquals(listOf(1, 3), got)
    }
}
