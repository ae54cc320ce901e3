/*
 * Checks RoomMsgDispatcher's timing by stepping the main looper by exact amounts. A message
 * reaches the listener 200 ms after dispatch; with the queue on, messages wait for the flush and
 * arrive in order; after a reset, both queued and new messages are dropped.
 */
package dranolor.room

import android.app.Application
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomMsgDispatcherTest {

    /**
     * Ids are collected in delivery order.
     */
    private val got = mutableListOf<String?>()

    private fun msg(id: String) = DranoLorRoomMsg().apply { this.id = id }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    @After
    fun reset() {
        // The reset is posted, so idle(0) runs it before the next test.
        RoomMsgDispatcher.postReset()
        idle(0)
    }

    @Test
    fun aRoomMessageReachesTheListenerAfter200ms() {
        RoomMsgDispatcher.registerListener { got += it.id }
        RoomMsgDispatcher.dispatchMsg(msg("a"))
        idle(199)
        assertTrue(got.isEmpty())
        // The 199 ms plus this 1 ms makes exactly 200 ms.
        idle(1)
        assertEquals(listOf("a"), got)
    }

    @Test
    fun queuedMessagesWaitForTheFlushInOrder() {
        RoomMsgDispatcher.registerListener { got += it.id }
        RoomMsgDispatcher.postEnableQueue()
        RoomMsgDispatcher.dispatchMsg(msg("a"))
        RoomMsgDispatcher.dispatchMsg(msg("b"))
        // 300 ms is past the 200 ms delay, so nothing reaches the listener while the queue holds.
        idle(300)
        assertTrue(got.isEmpty())
        RoomMsgDispatcher.postFlushQueue()
        idle(0)
        assertEquals(listOf("a", "b"), got)
    }

    @Test
    fun afterAResetMessagesAreDropped() {
        RoomMsgDispatcher.registerListener { got += it.id }
        RoomMsgDispatcher.postEnableQueue()
        RoomMsgDispatcher.dispatchMsg(msg("a"))
        idle(300)
        // Message a is queued before the reset and b is dispatched after it; the flush delivers
        // neither.
        RoomMsgDispatcher.postReset()
        RoomMsgDispatcher.dispatchMsg(msg("b"))
        RoomMsgDispatcher.postFlushQueue()
        idle(300)
        assertTrue(got.isEmpty())
    }
}
