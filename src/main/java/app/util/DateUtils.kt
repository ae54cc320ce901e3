package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the app stores and shows them: a day is kept as its "yyyy-MM-dd" text (today(), now()),
 * and isToday accepts such a text or epoch milliseconds.
 */
object DateUtils {

    private const val DAY_PATTERN = "yyyy-MM-dd"

    @JvmStatic
    fun format(date: Date?, pattern: String): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = format(date, pattern)

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = format(Date(millis), pattern)

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun today(): String = format(Date(), DAY_PATTERN)

    @JvmStatic
    fun now(): String = today()

    /** Whether the "yyyy-MM-dd" text is today. */
    @JvmStatic
    fun isToday(dayText: String?): Boolean = !dayText.isNullOrEmpty() && dayText == today()

    /** Whether the epoch milliseconds fall on today. */
    @JvmStatic
    fun isToday(millis: Long): Boolean = millis > 0 && format(Date(millis), DAY_PATTERN) == today()

    @JvmStatic
    fun isSameDay(date: Date?): Boolean = date != null && format(date, DAY_PATTERN) == today()

    /** Whether the stored day text is still today's (a stale or empty one is not). */
    @JvmStatic
    fun isDateValid(dayText: String?): Boolean = isToday(dayText)

    /** Days in the month (1-12) of the year. */
    @JvmStatic
    fun getDays(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** A media duration in milliseconds as "mm:ss" (hours added when it lasts an hour or more). */
    @JvmStatic
    fun timeParse(durationMs: Long): String {
        val totalSeconds = (durationMs / 1000).coerceAtLeast(0)
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * A message time (epoch milliseconds): the time of day when it is today, else month, day and
     * time. The two further arguments of the callers are not used.
     */
    @JvmStatic
    fun formatTime(millis: Long, @Suppress("UNUSED_PARAMETER") style: Int = 0, @Suppress("UNUSED_PARAMETER") mode: Int = 0): String =
        if (isToday(millis)) format(Date(millis), "HH:mm") else format(Date(millis), "MM-dd HH:mm")
}
