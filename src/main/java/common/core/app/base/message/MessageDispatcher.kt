/*
 * Spaces out delivery of queued messages: addMessage and the drain runnable both change the queue
 * on the handler's thread, and nextAllowedAt records when the next paced delivery may happen.
 * Nothing is delivered before start. Release cancels pending drains and empties the queue.
 */
package common.core.app.base.message

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.LinkedList

/**
 * Hands queued messages to a callback on [looperHandler]'s thread, one every [intervalMillis] ms (all at
 * once when null), from [start] until [release].
 */
class MessageDispatcher<T>(context: Context?, looperHandler: Handler?, private val intervalMillis: Long?) {

    interface Callback<T> {
        fun onMessage(message: T?)
    }

    private val handler: Handler = looperHandler ?: Handler(Looper.getMainLooper())
    private val queue = LinkedList<T>()
    private var callback: Callback<Any>? = null
    private var running = false
    private var nextAllowedAt = 0L

    /**
     * With an interval, each run delivers one message and reschedules itself while more remain;
     * without one, it empties the queue in a single run.
     */
    private val drain = object : Runnable {
        override fun run() {
            if (!running) return
            val interval = intervalMillis
            if (interval == null) {
                while (queue.isNotEmpty()) callback?.onMessage(queue.poll())
            } else if (queue.isNotEmpty()) {
                callback?.onMessage(queue.poll())
                nextAllowedAt = SystemClock.uptimeMillis() + interval
                if (queue.isNotEmpty()) handler.postDelayed(this, interval)
            }
        }
    }

    fun setCallback(callback: Callback<Any>?) {
        this.callback = callback
    }

    fun start() {
        running = true
        handler.post(drain)
    }

    fun addMessage(message: T) {
        handler.post {
            val wasEmpty = queue.isEmpty()
            queue.add(message)
            if (running && wasEmpty) {
                // With a 1000 ms interval, a message added 300 ms after a delivery waits 700 ms.
                // nextAllowedAt starts at 0, so the first message goes out at once. If the queue
                // already held messages, a drain is already pending and none is scheduled.
                val wait = nextAllowedAt - SystemClock.uptimeMillis()
                if (intervalMillis != null && wait > 0) handler.postDelayed(drain, wait) else drain.run()
            }
        }
    }

    fun release() {
        running = false
        handler.removeCallbacks(drain)
        queue.clear()
        callback = null
    }
}
