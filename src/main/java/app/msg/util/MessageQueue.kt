/*
 * Runs queued Runnables one per runNext call in FIFO order; a Runnable already waiting is not
 * added again, and an empty queue does nothing.
 */
package app.msg.util

import java.util.ArrayDeque

class MessageQueue {
    private var queue = ArrayDeque<Runnable>()

    fun enqueue(message: Runnable) {
        if (!queue.contains(message)) {
            queue.add(message)
        }
    }

    fun clear() {
        queue.clear()
    }

    fun runNext() {
        queue.poll()?.run()
    }
}
