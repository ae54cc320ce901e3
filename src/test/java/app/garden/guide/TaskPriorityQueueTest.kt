/*
 * Exercises TaskPriorityQueue with tasks that record their tag in started when they start and in
 * ended when they end. Starts are only seen while the main looper is idled, so the helpers idle it
 * in a loop until the expected count appears. The tests require three things: one task runs at a
 * time, the highest priority goes next, and a DISMISS_CURRENT_RE_ENQUEUE task ends the running
 * task and runs it again after itself.
 */
package app.garden.guide

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskPriorityQueueTest {

    private val started = mutableListOf<String>()
    private val ended = mutableListOf<String>()

    /**
     * Defaults to the NORMAL strategy; only the dismissing test passes another one.
     */
    private fun task(tag: String, priority: Int, strategy: TaskPriorityQueue.EnqueueAction = TaskPriorityQueue.EnqueueAction.NORMAL) =
        PrioritizedTask(priority, strategy, tag).apply {
            startAction = { started += tag }
            endAction = { ended += tag }
        }

    /**
     * Polls for up to 5 seconds, idling the main looper every 10 ms, then asserts the exact count,
     * so a start that never comes fails instead of hanging.
     */
    private fun awaitStarted(count: Int) {
        val until = System.currentTimeMillis() + 5000
        while (started.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(count, started.size)
    }

    @Test
    fun oneTaskRunsAtATimeAndTheHighestPriorityGoesNext() = runBlocking {
        val queue = TaskPriorityQueue()
        val first = task("first", 1)
        queue.produce(first)
        awaitStarted(1)
        queue.produce(task("low", 10))
        queue.produce(task("high", 200))
        // The 300 ms wait gives the queue time to start something wrongly; only first may have
        // started while it still runs.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), started)

        // Ending first frees the queue; high (priority 200) must start before low (10), so the
        // larger number wins.
        first.cancelAction()
        awaitStarted(2)
        assertEquals("high", started[1])
    }

    @Test
    fun dismissCurrentReEnqueueEndsTheRunningTaskAndRunsItAgainLater() = runBlocking {
        val queue = TaskPriorityQueue()
        val first = task("first", 1)
        queue.produce(first)
        awaitStarted(1)
        val urgent = task("urgent", 300, TaskPriorityQueue.EnqueueAction.DISMISS_CURRENT_RE_ENQUEUE)
        // produce for the urgent task runs on its own thread, while this thread idles the main
        // looper until that thread finishes or 5 seconds pass.
        val producing = Thread { runBlocking { queue.produce(urgent) } }.apply { start() }
        val until = System.currentTimeMillis() + 5000
        while (producing.isAlive && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(listOf("first"), ended)

        first.cancelAction()
        awaitStarted(2)
        urgent.cancelAction()
        awaitStarted(3)
        // first starts twice: once before urgent pushed it out, and again after urgent was
        // cancelled.
        assertEquals(listOf("first", "urgent", "first"), started)
    }
}
