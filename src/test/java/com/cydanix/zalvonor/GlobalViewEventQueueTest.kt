/*
 * Checks that GlobalViewEventQueue hands each posted RoomPopupEvent to EventBus subscribers one at
 * a time, in order and on the main thread. FloatViews is registered before each test and records
 * every event's content and thread. awaitShown runs the main looper until enough events have
 * arrived. After each test the queue is stopped and the subscriber unregistered.
 */
package com.cydanix.zalvonor

import android.app.Application
import android.os.Looper
import app.event.bus.EventBusProxy
import app.event2.RoomPopupEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalViewEventQueueTest {

    /**
     * Records the content and the thread of each event, in arrival order.
     */
    class FloatViews {
        val shown = mutableListOf<String?>()
        val onMain = mutableListOf<Boolean>()

        @Subscribe
        fun onPopup(e: RoomPopupEvent) {
            shown += e.content
            onMain += Looper.myLooper() == Looper.getMainLooper()
        }
    }

    private val views = FloatViews()

    @Before
    fun listen() = EventBusProxy.register(views)

    @After
    fun stop() {
        GlobalViewEventQueue.stop()
        EventBusProxy.unregister(views)
    }

    /** Runs the main looper until [count] float views were shown or [ms] passed. */
    private fun awaitShown(count: Int, ms: Long) {
        val until = System.currentTimeMillis() + ms
        // Stops at the count or at the deadline without failing; the callers assert afterwards.
        while (views.shown.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun postedEventsAreShownInTurnOnTheMainThread() {
        // Durations of 50 keep the wait between the two events short.
        GlobalViewEventQueue.post(RoomPopupEvent(content = "a", duration = 50))
        GlobalViewEventQueue.post(RoomPopupEvent(content = "b", duration = 50))
        awaitShown(2, 5000)
        assertEquals(listOf("a", "b"), views.shown)
        assertEquals(listOf(true, true), views.onMain)
    }

    @Test
    fun nextEventWaitsForTheDurationOfTheOneBefore() {
        GlobalViewEventQueue.post(RoomPopupEvent(content = "long", duration = 2500))
        GlobalViewEventQueue.post(RoomPopupEvent(content = "next", duration = 50))
        awaitShown(1, 5000)
        // "long" lasts 2500 ms, so "next" can't arrive within these 800 ms; shown must stay at one
        // entry.
        awaitShown(2, 800)
        assertEquals(listOf("long"), views.shown)
        // Waits up to five more seconds, past the 2500 ms, for "next".
        awaitShown(2, 5000)
        assertTrue(views.shown.contains("next"))
    }
}
