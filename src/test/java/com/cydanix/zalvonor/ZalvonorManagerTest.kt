/*
 * Checks that an "im" socket frame of type HAND_HOLD_BROADCAST reaches the screen as an
 * EffectDialogEvent on the event bus, carrying the broadcast's content and duration. The frame is
 * handed to every WssClient message observer. Setup registers the Effects collector and
 * ZalvonorManager's socket listener. Teardown undoes both and stops GlobalViewEventQueue, so views
 * queued in one test cannot show up in the next.
 */
package com.cydanix.zalvonor

import android.app.Application
import android.os.Looper
import app.event.bus.EventBusProxy
import app.event2.EffectDialogEvent
import com.daltavia.core.wss.bean.WssResponseMessage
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
class ZalvonorManagerTest {

    /**
     * Event-bus subscriber that records each EffectDialogEvent's content and duration in arrival
     * order.
     */
    class Effects {
        val shown = mutableListOf<Pair<String?, Long>>()
        @Subscribe
        fun onEffect(e: EffectDialogEvent) { shown += e.content to e.duration }
    }

    private val effects = Effects()

    @Before
    fun start() {
        EventBusProxy.register(effects)
        ZalvonorManager.registerWssListener()
    }

    @After
    fun stop() {
        ZalvonorManager.unregisterWssListener()
        GlobalViewEventQueue.stop()
        EventBusProxy.unregister(effects)
    }

    /**
     * Hands a JSON body to all socket observers as if the server had sent it, with no connection
     * opened.
     */
    private fun socketSends(json: String) {
        val frame = WssResponseMessage().apply { type = "im"; data = json.toByteArray() }
        WssClient.messageObservers.forEach { it.onEvent(frame) }
    }

    @Test
    fun handHoldBroadcastIsShownAsAnEffectFloatThroughTheGlobalQueue() {
        socketSends("""{"msgType":"HAND_HOLD_BROADCAST","relationBindMsg":{"content":"牵手成功","duration":3000}}""")
        // The effect comes out of the global queue asynchronously, so the main looper is drained
        // every 10 ms for up to 5 s. On timeout the assertion below fails with an empty list.
        val until = System.currentTimeMillis() + 5000
        while (effects.shown.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(listOf<Pair<String?, Long>>("牵手成功" to 3000L), effects.shown)
    }
}
