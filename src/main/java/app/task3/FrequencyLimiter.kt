/*
 * Spaces calls out so that at most about limit calls pass in every step milliseconds; TaskQueue
 * calls reset when it starts and acquire after each task.
 */
package app.task3

import android.os.SystemClock
import androidx.annotation.IntRange
import app.resources3.LogHolder

open class FrequencyLimiter(
    @IntRange limit: Long,
    @IntRange step: Long
) {

    protected val tag = FrequencyLimiter::class.java.simpleName

    /**
     * Minimum gap in ms between calls: step / limit when limit lies in 1 until step, for example
     * limit 5 and step 1000 give 200; any other limit gives 1.
     */
    protected val window: Long = if (limit in 1 until step) step / limit else 1L

    protected var lastCallTime = 0L

    @Synchronized
    open fun acquire() {
        // Sleeps only for what is left of the window since the last call; @Synchronized makes
        // concurrent callers wait one after another, each measured from the previous call's end.
        val waitFor = window - (SystemClock.elapsedRealtime() - lastCallTime)

        LogHolder.get().d(tag, "count :: waitFor = $waitFor, window = $window")

        if (waitFor > 0) {
            LogHolder.get().d(tag, "count :: waiting for $window")
            Thread.sleep(waitFor)
        } else {
            LogHolder.get().d(tag, "count :: skipped wait")
        }

        LogHolder.get().d(tag, "count :: wait end")

        lastCallTime = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun reset() {
        LogHolder.get().i(tag, "reset")
        lastCallTime = 0L
    }

    companion object {

        /**
         * NONE never waits; its limit of 0 is outside 1 until 1, so its window is 1.
         */
        val NONE = object : FrequencyLimiter(0, 1) {
            override fun acquire() {
                LogHolder.get().i("QueueFrequency", "ZERO")
            }
        }
    }
}
