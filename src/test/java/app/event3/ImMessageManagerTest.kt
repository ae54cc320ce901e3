/*
 * Checks ImMessageManager's path from the socket to EventBus. A SYS_RECOMMEND_MATCH frame with a
 * uniq_msg_id is posted as an ImCustomMessage once, even when the same id arrives twice. Other
 * message types, and frames without an id, are dropped. The test subscribes itself on EventBus and
 * registers the manager as a WssClient observer; deliver hands frames to every observer, and
 * settle gives posts time to land.
 */
package app.event3

import android.app.Application
import android.os.Looper
import app.chat.message.ImCustomMessage
import com.daltavia.core.wss.bean.WssResponseMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wss.WssClient

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImMessageManagerTest {

    private val received = mutableListOf<String?>()

    @Subscribe
    fun onMessage(message: ImCustomMessage) { synchronized(received) { received += message.customMsg?.uniq_msg_id } }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
        ImMessageManager.register()
    }

    @After
    fun tearDown() {
        ImMessageManager.unregister()
        EventBus.getDefault().unregister(this)
    }

    /** Hands a socket frame to every registered observer, as the socket does. */
    private fun deliver(json: String) {
        val frame = WssResponseMessage().apply { data = json.toByteArray() }
        WssClient.messageObservers.forEach { it.onEvent(frame) }
    }

    private fun settle() {
        // About half a second in all: 50 rounds of idling the main looper and sleeping 10 ms,
        // which lets work posted from other threads reach the looper.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun recommendMatchFromTheSocketIsPostedOnceEvenIfDeliveredTwice() {
        deliver("""{"msgType":"SYS_RECOMMEND_MATCH","uniq_msg_id":"rm-1"}""")
        deliver("""{"msgType":"SYS_RECOMMEND_MATCH","uniq_msg_id":"rm-1"}""")
        settle()
        assertEquals(listOf<String?>("rm-1"), received)
    }

    @Test
    fun otherTypesAndMessagesWithoutIdAreIgnored() {
        deliver("""{"msgType":"GIFT","uniq_msg_id":"g-1"}""")
        deliver("""{"msgType":"SYS_RECOMMEND_MATCH"}""")
        settle()
        assertEquals(emptyList<String?>(), received)
    }
}
