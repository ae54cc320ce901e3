/*
 * Turns epoch-millisecond timestamps passed as strings into short display labels.
 * formatRelativeTime tries four formatters in a fixed order and returns the first non-empty
 * result; each formatter returns an empty string when the text is not a number or the timestamp is
 * outside its own range, so an empty string means no match. isNewDay separately compares a stored
 * time with today's calendar day.
 */
package app.util7

import app.common.util.isNullish
import app.util.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * 时间转化格式
 */
object TimeFormatter {

    /**
     * 将时间戳转化为时间显示
     * 当天显示：13:14
     * 昨天显示：昨天
     * 今年显示：1月1日（逻辑：今年的昨天之前，显示几月几日，包括昨天之前的7天）
     * 今年之前显示：2020/1/1
     */
    fun formatRelativeTime(time: String?): String {
        // A "0" timestamp counts as no time and shows nothing.
        if (time.isNullish() || time == "0") return ""

        // 当天时间
        var showTime = formatClockTime(time)
        if (!showTime.isNullish()) {
            return showTime
        }

        // 昨天时间
        showTime = formatYesterday(time)
        // Order matters: formatMonthDay would also accept today and yesterday, so those two are
        // tried first; and yesterday is tested before formatDate, so a timestamp from the last day
        // of the previous year still reads 昨天 on the first day of the new year.
        if (!showTime.isNullish()) {
            return showTime
        }

        // 本年（非昨天）显示为：月-日
        showTime = formatMonthDay(time)
        if (!showTime.isNullish()) {
            return showTime
        }

        // 本年之前显示完整的：年-月-日
        showTime = formatDate(time)
        if (!showTime.isNullish()) {
            return showTime
        }
        return ""
    }

    /**
     * 时间戳转化为：年/月/日
     * 例如：2020/1/31
     */
    fun formatDate(time: String?): String {
        try {
            val longTime = time?.toLongOrNull()
            if (longTime != null) {
                val calendar = Calendar.getInstance()
                val nowYearStr = calendar[Calendar.YEAR].toString()
                val oldDate = Date(longTime)
                val oldYearStr = DateUtils.formatDate(oldDate, "yyyy")
                // Year strings are compared as text, the calendar year's toString against the
                // "yyyy" format, so a timestamp from any other year, past or future, qualifies.
                if (oldYearStr != nowYearStr) {
                    // 显示年份
                    return DateUtils.formatDate(oldDate, "yyyy/M/d")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 时间戳转化为：月-日
     * 例如：1月31日
     */
    fun formatMonthDay(time: String?): String {
        try {
            val longTime = time?.toLongOrNull()
            if (longTime != null) {
                val calendar = Calendar.getInstance()
                val nowYearStr = calendar[Calendar.YEAR].toString()
                val oldDate = Date(longTime)
                val oldYearStr = DateUtils.formatDate(oldDate, "yyyy")
                if (oldYearStr == nowYearStr) {
                    // 显示月-日
                    return DateUtils.formatDate(oldDate, "M月d日")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 时间戳转化为：时-分
     * 例如：13:15
     */
    fun formatClockTime(time: String?): String {
        try {
            val longTime = time?.toLongOrNull()
            if (longTime != null) {
                val oldDate = Date(longTime)
                // 今天发布，显示对应时分
                if (DateUtils.isSameDay(oldDate)) {
                    return DateUtils.formatDate(oldDate, "HH:mm")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 时间戳转化为：昨天
     * 例如：昨天
     */
    fun formatYesterday(time: String?): String {
        try {
            val longTime = time?.toLongOrNull()
            if (longTime != null) {
                val calendar = Calendar.getInstance()
                // Yesterday is taken as now minus one calendar day, then both dates are compared
                // as yyyy-MM-dd strings, so the time of day is ignored.
                calendar.add(Calendar.DATE, -1)
                val yesterday = calendar.time
                val oldDate = Date(longTime)
                val yesterdayStr = DateUtils.formatDate(yesterday, "yyyy-MM-dd")
                val oldDateStr = DateUtils.formatDate(oldDate, "yyyy-MM-dd")
                if (yesterdayStr == oldDateStr) {
                    return "昨天"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Whether [lastTime] (epoch millis) falls on an earlier calendar day than today; 0, never
     * recorded, always counts as a new day.
     */
    fun isNewDay(lastTime: Long): Boolean {
        if (lastTime <= 0) return true
        val last = Calendar.getInstance().apply { timeInMillis = lastTime }
        val now = Calendar.getInstance()
        // Any difference counts, so a timestamp on a later day also returns true; both calendars
        // use the default time zone.
        return now.get(Calendar.YEAR) != last.get(Calendar.YEAR) ||
                now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)
    }
}
