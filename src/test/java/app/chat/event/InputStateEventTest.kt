/*
 * Feeds an S2C_IM socket frame directly to WssClient's message observers and checks what an
 * EventBus subscriber receives. CpSpaceModule is initialized in setUp before any frame is sent.
 * The subscriber is registered in setUp and unregistered in tearDown, so the default EventBus
 * keeps no reference to it across tests.
 */
package app.chat.event

import android.app.Application
import android.os.Looper
import app.msg.cpspace.CpSpaceModule
import com.daltavia.core.wss.bean.WssResponseMessage
import lib.shared.core.common.event.MsgUserStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wss.WssClient

/** The partner's typing state from the socket reaches the open conversation's status subscriber. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputStateEventTest {

    /**
     * Collects every status it receives, in order of delivery.
     */
    class Conversation {
        val statuses = mutableListOf<String?>()
        // The event type ConversationFragment.receiveMsgUserStatus subscribes to.
        @Subscribe fun on(e: MsgUserStatusEvent) { statuses += e.status }
    }

    private val page = Conversation()

    @Before
    fun setUp() {
        CpSpaceModule.init(RuntimeEnvironment.getApplication())
        EventBus.getDefault().register(page)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(page)

    @Test
    fun partnersInputStateFromTheSocketReachesTheConversationsStatus() {
        // The frame is marked CHAT_INPUT_STATE, and the sender uid and input_state are packed into
        // extras_content as an escaped JSON string.
        val json = """{"msgType":"CHAT_INPUT_STATE","uniq_msg_id":"input-1",""" +
            """"extras_content":"{\"send_member_uid\":\"u2\",\"input_state\":\"InputStatusShadow_1\"}"}"""
        val frame = WssResponseMessage().apply { type = "S2C_IM"; data = json.toByteArray() }
        WssClient.messageObservers.forEach { it.onEvent(frame) }
        // Each of 50 rounds sleeps 10 ms and then runs pending main-looper tasks, which gives
        // delivery about half a second; the loop never stops early.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // Exactly one status is expected, so a duplicate delivery of input-1 would also fail the
        // test.
        assertEquals(listOf<String?>("InputStatusShadow_1"), page.statuses)
    }
}
