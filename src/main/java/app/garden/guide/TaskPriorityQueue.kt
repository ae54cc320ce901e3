/*
 * Runs prioritized tasks one at a time. A background loop takes the head of the queue under a
 * mutex, starts the task on the main thread, and suspends until the task invokes its cancelAction.
 * produce adds tasks under the same mutex and, depending on the task's strategy, may end the
 * running task on the main thread and optionally requeue it.
 */
package app.garden.guide

import java.util.PriorityQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TaskPriorityQueue(
    coroutineContext: CoroutineContext = Dispatchers.Default
) {
    enum class EnqueueAction {
        NORMAL,
        DISMISS_CURRENT,
        DISMISS_CURRENT_RE_ENQUEUE
    }
    private var currentTask: PrioritizedTask? = null

    val queue = PriorityQueue<PrioritizedTask>()
    private val mutex = Mutex()
    private val worker = CoroutineScope(SupervisorJob() + coroutineContext)

    init {
        // Runs one task at a time on the main thread and waits until it reports completion.
        worker.launch {
            // When the queue is empty, the loop checks it again every 100 ms.
            while (isActive) {
                getNextTask()?.let {
                    "getNextTask: task=$it".log()
                    val complete = CompletableDeferred<Unit>()
                    currentTask = it
                    withContext(Dispatchers.Main) {
                        // cancelAction is set before startAction runs, so even a task that
                        // finishes inside startAction can still complete the deferred.
                        it.cancelAction = {
                            "onTaskComplete task=$it".log()
                            complete.complete(Unit)
                        }
                        it.startAction()
                    }
                    // Waiting here keeps a single task active; the next poll happens only after
                    // cancelAction completes this deferred.
                    complete.await()
                } ?: delay(100)
            }
        }
    }

    /**
     * Polling under the mutex keeps removal from interleaving with produce's additions.
     */
    private suspend fun getNextTask(): PrioritizedTask? = mutex.withLock {
        if (queue.isNotEmpty()) {
            queue.poll()
        } else null
    }

    suspend fun produce(task: PrioritizedTask) {
        "produce: task=$task".log()
        mutex.withLock {
            when (task.strategy) {
                EnqueueAction.NORMAL -> {
                    queue.add(task)
                }

                EnqueueAction.DISMISS_CURRENT -> {
                    queue.add(task)
                    currentTask?.let {
                        withContext(Dispatchers.Main) {
                            it.endAction()
                        }
                    }
                }

                // Both the new task and the dismissed one are placed by the queue's ordering, not
                // by insertion order.
                EnqueueAction.DISMISS_CURRENT_RE_ENQUEUE -> {
                    queue.add(task)
                    // The dismissed task is put back so it runs again later.
                    currentTask?.let {
                        withContext(Dispatchers.Main) {
                            it.endAction()
                        }
                        "produce - re enqueue: task=$it".log()
                        queue.add(it)
                    }
                }
            }
        }
    }

    companion object
}
