package marquee

import android.content.Context
import android.os.Handler
import java.util.LinkedList

/**
 * Holds added messages and, once started, hands the oldest one to its listener every interval
 * (on the given handler's thread) until released. emptyMessage is the type's blank message.
 */
class MarqueeQueue<T>(private val context: Context?, private val handler: Handler, private val emptyMessage: T) {
    private val messages = LinkedList<T>()
    private var listener: MarqueeListener<T>? = null
    private var interval = 1000L

    private val next = object : Runnable {
        override fun run() {
            messages.pollFirst()?.let { listener?.onNext(it) }
            handler.postDelayed(this, interval)
        }
    }

    fun setListener(listener: MarqueeListener<T>) {
        this.listener = listener
    }

    fun setInterval(interval: Int) {
        this.interval = interval.toLong()
    }

    fun addMessage(message: T) {
        messages.add(message)
    }

    fun start() {
        handler.removeCallbacks(next)
        handler.post(next)
    }

    fun release() {
        handler.removeCallbacks(next)
        messages.clear()
        listener = null
    }
}
