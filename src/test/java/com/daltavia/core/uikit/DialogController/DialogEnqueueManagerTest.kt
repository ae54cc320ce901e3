/*
 * Tests a singleton dialog queue that shows one DialogItem at a time, shows the highest priority
 * next when the showing one is dismissed, and follows a Lifecycle: pause holds the queue, resume
 * shows the next item, and destroy empties it. Each fake item appends its name to `shown` when it
 * is shown, so the assertions read the show order from that list. The managers are objects whose
 * state lasts across tests, so reset clears them before and after every test.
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
class DialogEnqueueManagerTest {

    private val shown = mutableListOf<String>()

    /**
     * Fake dialog: canShow returns the mutable showable flag, and doShow only records the name,
     * which is the one observable sign that a dialog was displayed.
     */
    private inner class Item(val name: String, private val priority: Int, var showable: Boolean = true) : DialogItem {
        override fun canShow() = showable
        override fun doShow() { shown += name }
        override fun getPriority() = priority
        override fun getString() = name
        override fun getUniqueName() = name
    }

    /**
     * Runs both before and after each test because DialogEnqueueManager and DialogQueueManager are
     * singletons, so a test's leftover queue or showing state would otherwise reach the next test.
     */
    @Before
    @After
    fun reset() {
        DialogEnqueueManager.clearQueue()
        DialogEnqueueManager.resetState()
        DialogQueueManager.clearQueue()
    }

    @Test
    fun showsOneDialogAtATimeAndTheHighestPriorityNextWhenOneIsDismissed() {
        val first = Item("first", 0)
        // With nothing showing, the first enqueue shows at once; "low" and "high" then wait,
        // although "high" outranks "first".
        DialogEnqueueManager.enqueue(first)
        DialogEnqueueManager.enqueue(Item("low", 1))
        val high = Item("high", 3)
        DialogEnqueueManager.enqueue(high)
        assertEquals(listOf("first"), shown)

        // Dismissing first shows high (priority 3) ahead of low (priority 1); dismissing high then
        // shows low.
        first.notifyDismiss()
        high.notifyDismiss()
        assertEquals(listOf("first", "high", "low"), shown)
    }

    @Test
    fun whenNothingCanShowTheNextEnqueueShowsAtOnce() {
        val first = Item("first", 0)
        DialogEnqueueManager.enqueue(first)
        val blocked = Item("blocked", 5, showable = false)
        DialogEnqueueManager.enqueue(blocked)
        // Once first is dismissed, blocked is the only item left, and its canShow is false, so it
        // stays queued without being shown.
        first.notifyDismiss()
        assertEquals(listOf(blocked), DialogEnqueueManager.peekQueue().toList())

        // Nothing is showing, so "later" shows right away even though the blocked item has the
        // higher priority, 5.
        DialogEnqueueManager.enqueue(Item("later", 0))
        assertEquals(listOf("first", "later"), shown)
    }

    @Test
    fun pauseKeepsQueuedDialogsForResumeAndDestroyClearsThem() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // createUnsafe builds a registry without main-thread checks, so the test can drive
        // lifecycle states directly.
        DialogEnqueueManager.observeLifecycle(owner.registry)
        owner.registry.currentState = Lifecycle.State.RESUMED
        DialogEnqueueManager.enqueue(Item("first", 0))
        DialogEnqueueManager.enqueue(Item("second", 0))

        // On pause, "first" stays shown and "second" is held; on resume, "second" shows without
        // "first" being dismissed.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertEquals(listOf("first"), shown)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        assertEquals(listOf("first", "second"), shown)

        DialogEnqueueManager.enqueue(Item("third", 0))
        // Jumping to DESTROYED sends the pause, stop and destroy events in turn, and the queued
        // "third" must be dropped.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(DialogEnqueueManager.peekQueue().isEmpty())
        // Detaches the singleton from this test's registry so later tests' events don't reach it.
        owner.registry.removeObserver(DialogEnqueueManager)
    }

    @Test
    fun aDialogShownDuringCreateKeepsTheNextQueuedWhenTheScreenResumes() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        DialogEnqueueManager.observeLifecycle(owner.registry)
        owner.registry.currentState = Lifecycle.State.CREATED
        val first = Item("first", 0)
        DialogEnqueueManager.enqueue(first)
        DialogEnqueueManager.enqueue(Item("second", 0))

        // Going from CREATED to RESUMED shows only "first"; "second" waits until first is
        // dismissed.
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("first"), shown)
        first.notifyDismiss()
        assertEquals(listOf("first", "second"), shown)
        owner.registry.removeObserver(DialogEnqueueManager)
    }
}
