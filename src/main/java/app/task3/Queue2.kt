package app.task3

/**
 * TaskQueue ignores a null runnable, and any task enqueued before start.
 */
interface Queue2 {

    fun enqueue(runnable: Runnable?)

    fun start()
}
