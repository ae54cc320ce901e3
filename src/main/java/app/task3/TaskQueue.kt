/*
 * Runs queued Runnables one at a time on a worker from ExecutorPool, in arrival order, and pauses
 * after each one through a FrequencyLimiter. start must be called before enqueue, since enqueue
 * drops tasks while the queue is not running, and destroy ends the queue for good. The worker loop
 * takes tasks from a bounded LinkedBlockingQueue and runs each one inline or on the main thread,
 * as the Dispatcher says. It calls destroy whenever it exits. The running and destroyed flags are
 * volatile because the caller's thread and the worker both read and write them.
 */
package app.task3

import app.resources3.LogHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class TaskQueue(
    limit: Int = 50,
    private val scheduler: Dispatcher = Dispatcher.DEFAULT,
    private val frequency: FrequencyLimiter = FrequencyLimiter.NONE,
) : ITaskQueue {

    private val tag = TaskQueue::class.java.simpleName

    private var future: Future<*>? = null

    private val queue = LinkedBlockingQueue<Runnable>(limit)

    @Volatile
    private var running = false

    @Volatile
    private var destroyed = false

    private var lock = ReentrantLock()

    override fun enqueue(runnable: Runnable?) {
        if (destroyed) {
            LogHolder.get().i(tag, "Queue already destroyed, won't accept any task")
            return
        }

        if (!running) {
            LogHolder.get().w(tag, "Queue not start or has been stooped")
            return
        }

        // put blocks the caller while limit tasks are waiting; a null runnable is dropped without
        // being queued.
        queue.put(runnable ?: return)
    }

    fun destroy() {
        if (!destroyed) {
            destroyed = true
            LogHolder.get().i(tag, "Queue destroying")
            running = false
            queue.clear()
            // After clear, this final task wakes a worker that is blocked in take; since running
            // is now false, the loop ends once it has run.
            queue.put {
                onQueueExit(this@TaskQueue)
            }
            // cancel(false) does not interrupt the worker, so the wake-up task above is what ends
            // the loop.
            future?.cancel(false)
            LogHolder.get().i(tag, "Queue destroyed")
        } else {
            LogHolder.get().i(tag, "Queue already been destroyed")
        }
    }

    fun executeTask(task: Runnable) {
        LogHolder.get().i(tag, "executeInternal()")
        when (scheduler) {
            Dispatcher.DEFAULT -> {
                task.run()
            }
            Dispatcher.UI -> {
                // The latch is released only once the main-thread task holds the lock, so tryLock
                // on the worker succeeds only after that task has finished, which keeps UI tasks
                // one at a time.
                val started = CountDownLatch(1)
                Threads.runOnMainDelayed {
                    lock.lock()
                    started.countDown()
                    try {
                        task.run()
                    } finally {
                        lock.unlock()
                    }
                }
                // Wait up to 4 seconds in total for the main-thread task to take and then release the lock
                val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(4)
                if (started.await(4, TimeUnit.SECONDS) &&
                    lock.tryLock(deadline - System.nanoTime(), TimeUnit.NANOSECONDS)
                ) {
                    lock.unlock()
                }
            }
        }
    }

    override fun start() {
        if (destroyed) {
            LogHolder.get().i(tag, "Queue already destroyed")
            return
        }

        if (running) {
            LogHolder.get().i(tag, "Queue already started")
            return
        }

        LogHolder.get().i(tag, "Queue start")

        running = true

        // Clears lastCallTime so that the first task after a start is not held back by an earlier
        // run.
        frequency.reset()

        future = ExecutorPool.executor.submit {
            try {
                while (running) {
                    // An InterruptedException is rethrown to leave the loop; any other failure is
                    // only logged, and acquire still runs after every task.
                    queue.take()?.run {
                        try {
                            executeTask(this)
                        } catch (e: InterruptedException) {
                            throw e
                        } catch (e: Exception) {
                            LogHolder.get().e(tag, "Task failed: $e")
                        }
                        LogHolder.get().i(tag, "Queue count")
                        frequency.acquire()
                    }
                }
            } finally {
                // Any exit from the loop, normal or by exception, destroys the queue; destroy does
                // nothing more if it has already run.
                LogHolder.get().e(tag, "Queue exception")
                destroy()
            }
        }
    }

    companion object {

        private fun onQueueExit(queue: TaskQueue) {
            LogHolder.get().i(queue.tag, "Queue exit")
        }
    }

}
