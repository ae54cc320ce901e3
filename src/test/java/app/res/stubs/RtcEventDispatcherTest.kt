/*
 * Registers one RtcEventHandler on an RtcEventDispatcher and checks that a relay event passed to
 * the dispatcher reaches that handler once, with its code unchanged.
 */
package app.res.stubs

import org.junit.Assert.assertEquals
import org.junit.Test

class RtcEventDispatcherTest {

    @Test
    fun relayEventReachesTheRegisteredHandler() {
        val dispatcher = RtcEventDispatcher()
        val received = mutableListOf<Int>()
        dispatcher.addEventHandler(object : RtcEventHandler {
            override fun onChannelMediaRelayEvent(event: Int) {
                received.add(event)
            }
        })
        // The handler's list should then hold exactly this code and nothing else.
        dispatcher.onChannelMediaRelayEvent(3)
        assertEquals(listOf(3), received)
    }
}
