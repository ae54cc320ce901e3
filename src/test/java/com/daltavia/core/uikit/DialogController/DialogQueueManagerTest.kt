/*
 * Checks DialogQueueManager for the same behaviour. One dialog shows at a time, and the highest
 * priority shows next on dismiss even when it was enqueued later. A dialog whose canShow is false
 * stays queued while others show. A lifecycle pause holds the queue, resume shows the next item,
 * and destroy drops the queue. reset clears both managers' singleton state before and after each
 * test.
 */
package com.daltavia.core.uikit.DialogController

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialog3.DialogItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogQueueManagerTest {

    private val shown = mutableListOf<String>()

    /**
     * Fake dialog whose doShow only records its name in `shown`; canShow follows the mutable
     * showable flag.
     */
    private inner class Item(val name: String, private val priority: Int, var showable: Boolean = true) : DialogItem {
        override fun canShow() = showable
        override fun doShow() { shown += name }
        override fun getPriority() = priority
        override fun getString() = name
        override fun getUniqueName() = name
    }

    /**
     * Both managers are cleared so that neither one's state from another test, including the other
     * test class, affects this one.
     */
    @Before
    @After
    fun reset() {
        DialogQueueManager.clearQueue()
        DialogEnqueueManager.clearQueue()
        DialogEnqueueManager.resetState()
    }

    @Test
    fun showsOneDialogAtATimeAndTheHighestPriorityNextWhenOneIsDismissed() {
        val first = Item("first", 1)
        DialogQueueManager.enqueue(first)
        val low = Item("low", 1)
        // After first is dismissed, high (5) shows before low (1), even though low was enqueued
        // first.
        val high = Item("high", 5)
        DialogQueueManager.enqueue(low)
        DialogQueueManager.enqueue(high)
        assertEquals(listOf("first"), shown)

        first.notifyDismiss()
        assertEquals(listOf("first", "high"), shown)
        high.notifyDismiss()
        assertEquals(listOf("first", "high", "low"), shown)
        // Every item has been shown by now, so none remains in the queue.
        assertTrue(DialogQueueManager.peekQueue().isEmpty())
    }

    @Test
    fun aDialogThatCannotShowYetStaysQueuedWhileOthersShow() {
        // Priority 9 does not help while canShow is false: "ready" (priority 1) shows instead, and
        // "waiting" stays queued.
        val waiting = Item("waiting", 9, showable = false)
        DialogQueueManager.enqueue(waiting)
        DialogQueueManager.enqueue(Item("ready", 1))
        assertEquals(listOf("ready"), shown)
        assertEquals(listOf(waiting), DialogQueueManager.peekQueue().toList())
    }

    @Test
    fun pausedScreenHoldsTheQueueUntilItResumesAndDestroyDropsIt() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        DialogQueueManager.observeLifecycle(owner.registry)
        owner.registry.currentState = Lifecycle.State.RESUMED
        DialogQueueManager.enqueue(Item("first", 1))
        DialogQueueManager.enqueue(Item("second", 1))

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertEquals(listOf("first"), shown)
        // Resume shows "second" even though "first" was never dismissed.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(listOf("first", "second"), shown)

        DialogQueueManager.enqueue(Item("third", 1))
        // Reaching DESTROYED must clear the still-queued "third".
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(DialogQueueManager.peekQueue().isEmpty())
        owner.registry.removeObserver(DialogQueueManager)
    }
}
