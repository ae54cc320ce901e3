/*
 * Hands messages from any thread to one background thread that passes them to the handler set by
 * setHandler. stop leaves the old thread to drain up to the exit marker, and the next start makes
 * its new thread join that old one before reading, so messages queued before the marker are
 * handled first. A handler exception is only logged and the loop goes on.
 */
package app.queue2

import android.content.Context
import android.os.Handler
import app.log6.LogFacade
import java.util.concurrent.LinkedBlockingQueue

/**
 * 基于单个工作线程的消息队列：消息按加入顺序在工作线程上交给处理器。
 * A delayed message is queued from [mainHandler] once its delay has passed. stop() queues
 * [exitMessage]; the worker ends when it takes that instance and never hands it to the handler.
 */
class PushWorker<T>(
    private val context: Context,
    private val mainHandler: Handler,
    private val exitMessage: T
) : MessageQueue<T> {
    private val tag: String = PushWorker::class.java.simpleName
    private val queue = LinkedBlockingQueue<Any>()
    private var handler: MessageHandler<T>? = null
    private var worker: Thread? = null
    /**
     * The thread that stop left draining; only the next start reads and clears it.
     */
    private var stoppedWorker: Thread? = null

    override fun addMessage(message: T, delay: Long) {
        if (delay > 0) {
            // Offered later from the main handler's thread, so it lands behind anything queued in
            // the meantime.
            mainHandler.postDelayed({ queue.offer(message as Any) }, delay)
        } else {
            queue.offer(message as Any)
        }
    }

    override fun setHandler(handler: MessageHandler<T>) {
        this.handler = handler
    }

    @Synchronized
    override fun start() {
        if (worker?.isAlive == true) return
        val previous = stoppedWorker
        stoppedWorker = null
        worker = Thread({
            try {
                previous?.join()
            } catch (e: InterruptedException) {
                return@Thread
            }
            while (true) {
                val message = try {
                    queue.take()
                } catch (e: InterruptedException) {
                    break
                }
                // Identity, not equality: only that exact instance ends the loop, also when a
                // caller adds it through addMessage.
                if (message === exitMessage) break
                try {
                    @Suppress("UNCHECKED_CAST")
                    handler?.handle(message as T)
                } catch (e: Exception) {
                    LogFacade.info(tag, "handle error: ${e.message}")
                }
            }
        }, "PushWorker").apply { start() }
    }

    @Synchronized
    override fun stop() {
        if (worker != null) {
            queue.offer(exitMessage as Any)
            stoppedWorker = worker
            worker = null
        }
    }
}
