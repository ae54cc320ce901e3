/*
 * Checks that an im socket frame announcing a wait reception for an order makes MainImHandler post
 * a ShowGrabEvent for that order and record the order in waitReceptionTimes, but only while a
 * member is logged in. Frames go straight to WssClient's message observers, and the main looper is
 * run until the event arrives or the wait ends.
 */
package com.cydanix.im

import android.app.Application
import android.os.Looper
import app.event.bus.EventBusProxy
import app.session.AuthSession
import app.storage2.StorageManager
import com.daltavia.core.wss.bean.WssResponseMessage
import event.ShowGrabEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class MainImHandlerTest {

    /**
     * Event bus subscriber that records the order id of each ShowGrabEvent with show set; hide
     * events are ignored.
     */
    class GrabButton {
        val shown = mutableListOf<Int>()
        @Subscribe
        fun onGrab(e: ShowGrabEvent) { if (e.show) shown += e.orderId }
    }

    private val grab = GrabButton()

    @Before
    fun start() {
        StorageManager.initialize(RuntimeEnvironment.getApplication())
        EventBusProxy.register(grab)
        MainImHandler.registerListener()
    }

    @After
    fun stop() {
        MainImHandler.unregisterListener()
        EventBusProxy.unregister(grab)
        // Clears the login keys that logIn writes, so the logged-out test does not start with a
        // session.
        StorageManager.defaultStorage.remove("pre_local_user_token")
        StorageManager.defaultStorage.remove("pre_local_user_id")
    }

    private fun logIn() {
        AuthSession.saveAuthToken("token")
        AuthSession.saveUserId("1001")
    }

    /** The socket hands a frame to every message observer, as the socket service does. */
    private fun socketSends(json: String) {
        val frame = WssResponseMessage().apply { type = "im"; data = json.toByteArray() }
        WssClient.messageObservers.forEach { it.onEvent(frame) }
    }

    /**
     * Idles the main looper every 10 ms until done returns true or ms milliseconds pass; it never
     * fails on a timeout and leaves that to the assertions.
     */
    private fun runMainUntil(ms: Long = 3000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test
    fun waitReceptionMessageShowsTheGrabButtonForItsOrder() {
        logIn()
        socketSends("""{"msgType":"TRYST2_ACTIVITY_WAIT_RECEPTION","unique_id":77}""")
        runMainUntil { grab.shown.isNotEmpty() }
        assertEquals(listOf(77), grab.shown)
        assertTrue(MainImHandler.waitReceptionTimes.containsKey(77))
    }

    @Test
    fun loggedOutMemberGetsNoGrabButton() {
        StorageManager.defaultStorage.remove("pre_local_user_token")
        assertFalse(AuthSession.isLoggedIn())
        socketSends("""{"msgType":"TRYST2_ACTIVITY_WAIT_RECEPTION","unique_id":78}""")
        // A condition that never holds turns this into a fixed 500 ms wait, giving any event time
        // to arrive before asserting that none did.
        runMainUntil(500) { false }
        assertTrue(grab.shown.isEmpty())
        assertFalse(MainImHandler.waitReceptionTimes.containsKey(78))
    }
}
