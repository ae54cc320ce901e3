package com.luck.picture.lib.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date helpers of the media picker and the daily popups. */
object DateUtils {

    /** Today's date as yyyy-MM-dd. */
    @JvmStatic
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** Whether the epoch-millis time falls on today's date (0 and earlier days are not). */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean {
        if (timeMillis <= 0) return false
        val then = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** A duration in milliseconds as mm:ss, e.g. 125000 gives "02:05". */
    @JvmStatic
    fun timeParse(durationMillis: Long): String {
        val totalSeconds = durationMillis / 1000
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
}
