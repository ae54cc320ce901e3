/*
 * Turns a past epoch-millisecond timestamp into a Chinese relative-time label by comparing it with
 * the current clock and picking the largest unit it exceeds.
 */
package app.util.time

import java.util.Date

object TimeAgoFormatter {
    private var MILLIS_PER_MINUTE = 60 * 1000L
    private var MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE
    private var MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR
    /**
     * A month is fixed at 31 days, so a year here is 372 days.
     */
    private var MILLIS_PER_MONTH = 31 * MILLIS_PER_DAY
    private var MILLIS_PER_YEAR = 12 * MILLIS_PER_MONTH

    fun formatTimeAgo(timestamp: Long?): String {
        if (timestamp == null) return ""
        if (timestamp == 0L) return ""
        val currentTime = Date().time
        val timeInMillis = timestamp
        val elapsedTime = currentTime - timeInMillis

        // Comparisons are strict and division truncates, so 90 minutes gives 1小时前 and exactly one
        // minute gives 60秒前. Anything past 6 months is capped at 6个月前, and a future timestamp
        // yields negative seconds.
        return when {
            elapsedTime > MILLIS_PER_YEAR -> "6个月前"
            elapsedTime > MILLIS_PER_MONTH -> {
                val months = elapsedTime / MILLIS_PER_MONTH
                if (months > 6) "6个月前" else "$months" + "个月前"
            }
            elapsedTime > MILLIS_PER_DAY -> "${elapsedTime / MILLIS_PER_DAY}天前"
            elapsedTime > MILLIS_PER_HOUR -> "${elapsedTime / MILLIS_PER_HOUR}小时前"
            elapsedTime > MILLIS_PER_MINUTE -> "${elapsedTime / MILLIS_PER_MINUTE}分钟前"
            else -> "${elapsedTime / 1000}秒前"
        }
    }
}
