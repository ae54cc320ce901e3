/*
 * Feeds raw IM socket frames to the WssClient message observers that CpSpaceModule.init registers,
 * and watches which EventBus events come out. Each test sends JSON through receive, which gives
 * background work time to finish and drains the main looper before any assertion. The tests pin
 * down three rules. POP_TOP_BOSS becomes a TopBossEvent carrying boss_data. PullMsgControl becomes
 * a BlankEvent only once per uniq_msg_id. A message without the id, or of another type, yields
 * nothing.
 */
package app.msg.util

import android.app.Application
import android.os.Looper
import app.msg.cpspace.CpSpaceModule
import app.msg.event.BlankEvent
import app.msg.event.TopBossEvent
import com.daltavia.core.wss.bean.WssResponseMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wss.WssClient

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImMsgHandlerTest {

    class Events {
        val blank = mutableListOf<BlankEvent>()
        val boss = mutableListOf<TopBossEvent>()
        /**
         * EventBus picks the overload by event type; each list fills in arrival order.
         */
        @Subscribe fun on(e: BlankEvent) { blank += e }
        @Subscribe fun on(e: TopBossEvent) { boss += e }
    }

    private val events = Events()

    @Before
    fun setUp() {
        CpSpaceModule.init(RuntimeEnvironment.getApplication())
        // Registered after init so that the module's observers exist before any frame is sent;
        // tearDown unregisters it so a later test's events do not reach this instance.
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(events)

    /** As WssService hands each socket frame to WssClient's message observers. */
    private fun receive(json: String) {
        val frame = WssResponseMessage().apply { type = "S2C_IM"; data = json.toByteArray() }
        WssClient.messageObservers.forEach { it.onEvent(frame) }
        // Fifty rounds of a 10 ms sleep plus a main-looper idle, at least half a second in all,
        // give work handed to other threads time to post back.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun bossBellMessageIsAnnouncedWithItsData() {
        receive("""{"msgType":"POP_TOP_BOSS","boss_data":{"id":"b1","nickname":"Boss"}}""")
        assertEquals("Boss", events.boss.single().data?.nickname)
    }

    @Test
    fun pushMessageArrivingTwiceUnderOneUniqueIdIsHandledOnce() {
        receive("""{"msgType":"PullMsgControl","uniq_msg_id":"sync-1"}""")
        // The second frame repeats uniq_msg_id sync-1 and must be dropped, which leaves blank at
        // size 1.
        receive("""{"msgType":"PullMsgControl","uniq_msg_id":"sync-1"}""")
        assertEquals(1, events.blank.size)
    }

    @Test
    fun pushMessageWithoutUniqueIdOrOfAnotherTypeIsDropped() {
        receive("""{"msgType":"PullMsgControl"}""")
        receive("""{"msgType":"GiftMsg","uniq_msg_id":"g1"}""")
        assertTrue(events.blank.isEmpty() && events.boss.isEmpty())
    }
}
