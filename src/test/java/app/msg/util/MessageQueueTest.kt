/*
 * Pins down MessageQueue's contract without Android. enqueue adds a task unless that same Runnable
 * is already waiting, runNext runs at most one task in FIFO order, and clear drops everything
 * still waiting.
 */
package app.msg.util

import org.junit.Assert.assertEquals
import org.junit.Test

class MessageQueueTest {

    @Test
    fun tasksRunOneAtATimeInOrderAndAWaitingTaskIsNotQueuedTwice() {
        val ran = mutableListOf<String>()
        val first = Runnable { ran += "first" }
        val second = Runnable { ran += "second" }
        val queue = MessageQueue()
        queue.enqueue(first)
        queue.enqueue(second)
        // first is still waiting at this point, so this call adds nothing, and the third runNext
        // finds the queue empty.
        queue.enqueue(first)
        queue.runNext()
        assertEquals(listOf("first"), ran)
        queue.runNext()
        queue.runNext()
        assertEquals(listOf("first", "second"), ran)
    }

    @Test
    fun clearDropsWaitingTasks() {
        val ran = mutableListOf<String>()
        val queue = MessageQueue()
        queue.enqueue { ran += "dropped" }
        queue.clear()
        queue.runNext()
        assertEquals(emptyList<String>(), ran)
    }
}
