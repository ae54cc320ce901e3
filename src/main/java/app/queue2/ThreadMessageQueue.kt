/*
 * Delivers queued messages in order on one background thread to the handler set through
 * setHandler. Messages are only accepted between start and stop. stop shuts the executor down and
 * clears it, so a later start builds a new one.
 */
package app.queue2

import app.log6.LogFacade
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor

/**
 * 基于线程池的消息队列实现
 */
class ThreadMessageQueue<T> : MessageQueue<T> {
    private var tag: String = this.javaClass.simpleName
    private var executor: ExecutorService? = null
    private var handler: MessageHandler<T>? = null
    
    override fun addMessage(message: T, delay: Long) {
        LogFacade.info(tag, "addMessage")
        // Before start or after stop the executor is null, so the message is dropped.
        executor?.execute {
            deliver(message)
        }
    }

    override fun setHandler(handler: MessageHandler<T>) {
        this.handler = handler
    }
    
    /**
     * The handler is read when the task runs; if none is set then, the message is dropped.
     */
    private fun deliver(message: T) {
        handler?.handle(message)
    }
    
    override fun start() {
        if (executor == null) {
            executor =
                Executors.newSingleThreadExecutor(
                    ThreadFactory { task ->
                        newThread(task)
                    },
                )
            (executor as? ThreadPoolExecutor)?.allowCoreThreadTimeOut(true)
        }
    }
    
    override fun stop() {
        try {
            if (executor?.isShutdown == false) {
                // shutdown still runs messages already queued; any exception here is ignored.
                executor?.shutdown()
            }
        } catch (e: Exception) {
        }
        executor = null
    }

    private fun newThread(r: Runnable): Thread =
        Thread(
            r,
            "MessageQueue",
        )
}
