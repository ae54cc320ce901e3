/*
 * Turns a timestamp string in epoch milliseconds into a short chat-style label. formatTime tries
 * four formatters in order and takes the first non-empty result: same day as HH:mm, yesterday as
 * "昨天", this year as "M月d日", otherwise "yyyy/M/d". Each formatter returns "" when its case does
 * not apply, the input is null or non-numeric, or formatting throws, in which case the exception
 * is printed.
 */
package app.convert

import app.common.util.isNullish
import app.util7.DateUtils
import java.util.Calendar
import java.util.Date

object TimeFormatter {
    /**
     * The order matters. A time late on the last day of the year, viewed on the first day of the
     * next year, matches yesterday before any year check, so it shows "昨天" and not a dated label.
     */
    fun formatTime(time: String?): String {
        if (time.isNullish() || time == "0") return ""
        formatHourMinute(time).takeUnless { it.isNullish() }?.let {
            return it
        }

        formatYesterday(time).takeUnless { it.isNullish() }?.let {
            return it
        }
        formatMonthDay(time).takeUnless { it.isNullish() }?.let {
            return it
        }
        // For numeric input this is reached only when the three checks above found nothing, so the
        // time is from another year. A non-numeric string still ends as "".
        return formatDateWithYear(time)
    }

    /**
     * 自动显示年月日(年份和今年不相同)
     */
    fun formatDateWithYear(time: String?): String {
        try {
            time?.let {
                // Non-numeric text such as "12a" gives null here, so the let body is skipped and
                // the method falls through to return "".
                val aLong = time.toLongOrNull()
                aLong?.let {
                   val curYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                    val date = Date(aLong)
                    val year = DateUtils.formatDate(date, "yyyy")
                    // Years are compared as strings, one from Calendar and one from the "yyyy"
                    // pattern. If they match, this method returns "" so that formatMonthDay covers
                    // the case.
                    if (year != curYear) {
                        return DateUtils.formatDate(
                            date,
                            "yyyy/M/d"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 月日
     */
    fun formatMonthDay(time: String?): String {
        try {
            time?.let {
                val aLong = time.toLongOrNull()
                aLong?.let {
                    val curYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                    val date = Date(aLong)
                    val year = DateUtils.formatDate(date, "yyyy")
                    if (year == curYear) {
                        return DateUtils.formatDate(
                            date,
                            "M月d日"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    //格式化时间：HH:mm
    fun formatHourMinute(time: String?): String {
        try {
            time?.let {
                val aLong = time.toLongOrNull()
                aLong?.let {
                    val date = Date(aLong)
                    if (DateUtils.isSameDay(date)) {
                        return DateUtils.formatDate(
                            date,
                            "HH:mm"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 昨天
     */
    fun formatYesterday(time: String?): String {
        try {
            time?.let {
                val aLong = time.toLongOrNull()
                aLong?.let {
                    // Calendar.add rolls across month and year bounds, so on the 1st the previous
                    // day is the prior month's last day.
                    val yesterday: Date = Calendar.getInstance().let {
                        it.add(Calendar.DAY_OF_MONTH, -1)
                        it.time
                    }
                    // Comparing yyyy-MM-dd strings matches any time of that calendar day, whatever
                    // the hour.
                    if (DateUtils.formatDate(
                            Date(aLong),
                            "yyyy-MM-dd"
                        ) == DateUtils.formatDate(yesterday, "yyyy-MM-dd")
                    ) {
                        return "昨天"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
