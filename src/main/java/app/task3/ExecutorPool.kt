/*
 * Holds one shared cached thread pool, on which each TaskQueue runs its worker loop, and builds
 * task queues behind the ITaskQueue interface.
 */
package app.task3

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorPool {

    val executor: ExecutorService = Executors.newCachedThreadPool()

    fun createTaskQueue(
        limit: Int,
        scheduler: Dispatcher,
        frequency: FrequencyLimiter
    ): ITaskQueue {
        return TaskQueue(limit, scheduler, frequency)
    }
}
