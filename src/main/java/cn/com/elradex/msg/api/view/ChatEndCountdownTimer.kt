package cn.com.elradex.msg.api.view

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down totalTime ms on the main thread, telling the listener the time left every interval
 * ms, and 0 once at the end. start restarts the count from totalTime; stop ends it.
 */
class ChatEndCountdownTimer(
    private val interval: Long,
    private var totalTime: Long,
    private val listener: OnTickListener?
) {
    interface OnTickListener {
        fun onTick(time: Long)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var endAt = 0L

    private val tick = object : Runnable {
        override fun run() {
            val left = endAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                listener?.onTick(0)
                return
            }
            listener?.onTick(left)
            handler.postDelayed(this, minOf(interval, left))
        }
    }

    fun setTotalTime(time: Long) {
        totalTime = time
    }

    fun start() {
        handler.removeCallbacks(tick)
        endAt = SystemClock.elapsedRealtime() + totalTime
        handler.postDelayed(tick, minOf(interval, totalTime))
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
