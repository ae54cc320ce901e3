/*
 * Measures time since markStart on the elapsed-realtime clock, either in milliseconds or in whole
 * multiples of unit.
 */
package clock

import android.os.SystemClock
import app.analytics3.sdkLogger
import java.util.concurrent.atomic.AtomicLong

class ElapsedClock(private val unit: Long) {
    private val TAG = ElapsedClock::class.java.simpleName

    private var startTime: AtomicLong = AtomicLong(0)

    /**
     * Integer division truncates: with unit 1000 and 2500 ms elapsed, this returns 2.
     */
    fun elapsedUnits() = currentMillis() / unit

    /**
     * A startTime of zero means markStart never ran, so a warning is logged and 0 is returned.
     */
    fun currentMillis() = startTime.get().takeIf { st -> st > 0 }?.let { st -> elapsedRealtime() - st } ?: 0L.also { sdkLogger.w(TAG, "currentMillis :: you are using a clock without call start, if will always return 0") }

    private fun elapsedRealtime() = SystemClock.elapsedRealtime()

    fun markStart() {
        startTime.set(elapsedRealtime())
    }
}
