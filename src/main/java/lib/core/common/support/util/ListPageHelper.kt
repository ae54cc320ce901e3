package lib.core.common.support.util

import android.os.SystemClock

/** Bookkeeping of the list pages: when the last one was set up (elapsed realtime, ms). */
object ListPageHelper {
    @JvmStatic
    var lastPreparedAt: Long = 0L
        private set

    /** Called as a list page builds its view. */
    @JvmStatic
    fun prepare() {
        lastPreparedAt = SystemClock.elapsedRealtime()
    }
}
