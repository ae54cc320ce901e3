/*
 * Contract for a queue that accepts tasks through enqueue and begins running them on start.
 */
package app.task3

interface ITaskQueue {

    fun enqueue(runnable: Runnable?)

    fun start()
}
