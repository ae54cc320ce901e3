package relive

import android.os.Handler
import android.os.Looper

/**
 * The boss fight's revive count-down: started with the seconds left, it tells its observers each
 * second until it reaches zero, and when it is stopped.
 */
object ReliveCountDownManager {
    interface Observer {
        fun onStartCountDown(countDown: Long)
        fun onReliveCountDown(countDown: Long)
        fun onStopCountDown()
    }

    private val observers = LinkedHashSet<Observer>()
    private val handler = Handler(Looper.getMainLooper())
    private var remaining = 0L

    private val tick = object : Runnable {
        override fun run() {
            remaining--
            observers.toList().forEach { it.onReliveCountDown(remaining) }
            if (remaining > 0) handler.postDelayed(this, 1000)
        }
    }

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun start(countDown: Long) {
        handler.removeCallbacks(tick)
        remaining = countDown
        observers.toList().forEach { it.onStartCountDown(countDown) }
        handler.postDelayed(tick, 1000)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        observers.toList().forEach { it.onStopCountDown() }
    }
}
