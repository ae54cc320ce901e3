/*
 * Turns dates, millisecond timestamps and second counts into display strings. Both formatDate
 * overloads share one SimpleDateFormat per pattern from a concurrent cache. Each format call locks
 * its instance, because that class keeps mutable state while formatting. isToday, getToday,
 * millisToDateStr and formatTimestamp all build on formatDate, so any formatting error is logged
 * and gives an empty string. The clock helpers split seconds with integer division and pad each
 * part through padTwoDigits.
 */
package app.util7

import android.annotation.SuppressLint
import app.common.util.isNullish
import app.resources3.LogHolder.logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("SimpleDateFormat")
object DateUtils {

    private val TAG = DateUtils::class.java.simpleName
    /** SimpleDateFormat instances cached by format pattern. */
    private val formatCache = ConcurrentHashMap<String?, SimpleDateFormat>()

    @JvmStatic
    fun formatDate(date: Date?, format: String?): String {
        var formatStr = ""
        if (date != null) {
            try {
                // 先缓存 SimpleDateFormat
                var dateFormat: SimpleDateFormat? = formatCache[format]
                if (dateFormat == null) {
                    dateFormat = SimpleDateFormat(format)
                    // If another thread stored a formatter for this pattern first, putIfAbsent
                    // returns that one, so every caller shares a single instance per pattern.
                    dateFormat = formatCache.putIfAbsent(format, dateFormat) ?: dateFormat
                }
                formatStr = dateFormat.let { synchronized(it) { it.format(date) } }
            } catch (e: Exception) {
                logger.logException(TAG, e, "formatDate, date = $date, format = $format")
            }

        }
        return formatStr
    }

    @JvmStatic
    fun formatDate(dateTime: Long?, format: String?): String {
        var formatStr = ""
        if (dateTime != null) {
            try {
                // 先缓存 SimpleDateFormat
                var dateFormat: SimpleDateFormat? = formatCache[format]
                if (dateFormat == null) {
                    dateFormat = SimpleDateFormat(format)
                    dateFormat = formatCache.putIfAbsent(format, dateFormat) ?: dateFormat
                }
                // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the
                // boxed Long formats like a Date.
                formatStr = dateFormat.let { synchronized(it) { it.format(dateTime) } }
            } catch (e: Exception) {
                logger.logException(TAG, e, "formatDate, dateTime = $dateTime, format = $format")
            }

        }
        return formatStr
    }

    @JvmStatic
    fun secondsToText(secs: Int): String {
        // Exactly 60 stays in this branch and reads "60秒". For 3725 the last branch gives h=1,
        // m=(3725-3600)/60=2 and s=5, so "1小时2分5秒".
        if (secs <= 60) {
            return secs.toString() + "秒"
        } else if (secs < 60 * 60) {
            return (secs / 60).toString() + "分" + (secs % 60).toString() + "秒"
        } else {
            val h = secs / 60 / 60
            val m = (secs - h * 60 * 60) / 60
            val s = secs - h * 60 * 60 - m * 60
            return h.toString() + "小时" + m.toString() + "分" + s.toString() + "秒"
        }
    }

    @JvmStatic
    fun isToday(today: String): Boolean {
        var res = false
        try {
            val now = Date()
            val dateNow = DateUtils.formatDate(now, "yyyy-MM-dd")
            res = dateNow == today
        } catch (e: Exception) {
            logger.logException(TAG, e, "isToday, today = $today")
        }

        return res
    }

    @JvmStatic
    fun isSameDay(date: Date?): Boolean {
        val now = Date()
        return date != null &&
                date.year == now.year &&
                date.month == now.month &&
                date.date == now.date
    }

    /**
     * 将毫秒数值转换为日期字符串
     *
     * @param millis    毫秒值，为 0 时取当前时间；位数少于当前时间戳时按 10 倍补齐
     * @param dateType  日期格式，【[0:年月日], [1:年月], [3:时:分:秒], [4:时:分], [5:年月日 时:分]】，年份为今年时省略年，日期为今天时省略月日
     * @param splitStyle 日期分隔方式，【[0:""], [1:“-”], [2:“/”]】
     */
    @JvmStatic
    fun millisToDateStr(millis: Long, dateType: Int, splitStyle: Int): String {
        val currentTimeMillis = System.currentTimeMillis()
        var correctTime = millis
        // Zero means "now". Any other value shorter than the current timestamp is multiplied by
        // ten per missing digit. A 10-digit seconds value thus becomes 13 digits, the same as
        // multiplying by 1000.
        if (correctTime == 0L) {
            correctTime = currentTimeMillis
        } else {
            val currentTimeMillisLength = "" + currentTimeMillis
            val millisLength = "" + correctTime
            var diffLength = currentTimeMillisLength.length - millisLength.length
            if (diffLength > 0) {
                while (diffLength > 0) {
                    correctTime *= 10
                    diffLength--
                }
            }
        }

        // Splitting this pattern on "-" gives six fields, indexed below as year, month, day, hour,
        // minute and second.
        val fullDateTime = formatDate(correctTime, "yyyy-MM-dd-HH-mm-ss")
        val currentYear = formatDate(currentTimeMillis, "yyyy")
        // The trailing dash makes the startsWith checks below match the whole year-month-day
        // prefix, not just part of the day.
        val currentMonthDay = formatDate(currentTimeMillis, "yyyy-MM-dd-")

        var splitChar = ""
        if (splitStyle == 1) {
            splitChar = "-"
        } else if (splitStyle == 2) {
            splitChar = "/"
        }

        val sb = StringBuilder()
        try {
            val timeArr = fullDateTime.split("-".toRegex()).toTypedArray()

            for ((index, e) in timeArr.withIndex()) {
                when (index) {
                    0 -> {
                        // The year is written only for types 0, 1 and 5, and only when it differs
                        // from the current year. It is followed by 年 when there is no separator,
                        // else by the separator.
                        if (currentYear != e && (dateType == 5 || dateType == 0 || dateType == 1)) {
                            sb.append(e)
                            sb.append(if ("" == splitChar) "年" else splitChar)
                        }
                    }
                    1 -> {
                        // Month and day are dropped when the value starts with today's date, so a
                        // time from today shows only hours and minutes.
                        if (!fullDateTime.startsWith(currentMonthDay) && (dateType == 5 || dateType == 0 || dateType == 1)) {
                            var mm = e
                            // The month keeps its leading zero only with the "-" separator. With
                            // no separator, "03" becomes "3月".
                            if ("-" != splitChar && mm.length == 2 && mm.startsWith("0"))
                                mm = mm.substring(1)

                            sb.append(mm)
                            sb.append(if ("" == splitChar) "月" else splitChar)
                        }
                    }
                    2 -> {
                        if (!fullDateTime.startsWith(currentMonthDay) && (dateType == 5 || dateType == 0)) {
                            var dd = e
                            if ("-" != splitChar && dd.length == 2 && dd.startsWith("0"))
                                dd = dd.substring(1)

                            sb.append(dd)
                            // The day gets 日 only with no separator, so "07" gives "7日". With "-"
                            // or "/" no trailing character follows.
                            sb.append(if ("" == splitChar) "日" else "")
                        }
                    }
                    3 -> {
                        if (dateType == 3 || dateType == 4 || dateType == 5) {
                            var HH = e
                            // The hour loses its leading zero ("09" becomes "9"), but minutes and
                            // seconds stay two digits. Type 4 therefore yields something like
                            // "9:05".
                            if (HH.length == 2 && HH.startsWith("0"))
                                HH = HH.substring(1)

                            sb.append(if (sb.toString().isNullish()) "" else " ")
                            sb.append(HH)
                        }
                    }
                    4 -> {
                        if (dateType == 3 || dateType == 4 || dateType == 5) {
                            var mm = e
                            if (mm.length == 1)
                                mm = "0$mm"

                            sb.append(":")
                            sb.append(mm)
                        }
                    }
                    5 -> {
                        // Only type 3 shows seconds; types 4 and 5 stop at minutes.
                        if (dateType == 3) {
                            var ss = e
                            if (ss.length == 1)
                                ss = "0$ss"

                            sb.append(":")
                            sb.append(ss)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logger.logException(TAG, e, "millisToDateStr, millis = $millis, dateType = $dateType, splitStyle = $splitStyle")
        }

        return sb.toString()
    }


    @JvmStatic
    fun getToday(): String {
        val today = Date()
        val todayStr = DateUtils.formatDate(today, "yyyy-MM-dd")
        return todayStr
    }

    /**
     * Only minutes and seconds appear. The hour is split off first, so 3725 seconds gives "02:05",
     * not "62:05".
     */
    fun formatClock(secs: Int): String {
        val h = secs / 60 / 60
        val m = (secs - h * 60 * 60) / 60
        val s = secs - h * 60 * 60 - m * 60

        var secStr = "00"
        if (s > 0) {
            secStr = padTwoDigits(s)
        }

        var minStr = "00"
        if (m > 0) {
            minStr = padTwoDigits(m)
        }

        var houStr = "00"
        if (h > 0) {
            houStr = padTwoDigits(h)
        }

        val clockStr = minStr + ":" + secStr
        return clockStr
    }

    /**
     * Formats epoch milliseconds to minute precision; gives "" on failure.
     */
    fun formatTimestamp(ts: Long): String {
        return DateUtils.formatDate(ts, "yyyy-MM-dd HH:mm")
    }

    /**
     * Rounds partial days up: 90000 seconds is one day plus 3600, so "2". Zero or negative input
     * gives "0".
     */
    fun getDayCount(secs: Long): String {
        var numStr = "0"
        if (secs <= 0) return numStr
        var num = secs / (24 * (60 * 60))
        val fenzi = secs % (24 * (60 * 60))
        if (fenzi > 0)
            num++
        numStr = "" + num
        return numStr
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, then writes the day count and dayRes
     * before HH:mm:ss. For 90061 that is d=1 with 3661 left, so "1" + dayRes + "01:01:01".
     */
    fun formatDayTime(secs: Int, dayRes: String): String {
        val d = secs / 60 / 60 / 24
        var sh = secs - d * 60 * 60 * 24
        val h = sh / 60 / 60
        sh -= h * 60 * 60
        val m = sh / 60
        sh -= m * 60
        val s = sh

        var secStr = "00"
        if (s > 0) {
            secStr = padTwoDigits(s)
        }

        var minStr = "00"
        if (m > 0) {
            minStr = padTwoDigits(m)
        }

        var houStr = "00"
        if (h > 0) {
            houStr = padTwoDigits(h)
        }

        var dayStr = if (d < 1) "0" else "" + d
        dayStr += dayRes

        val clockStr = dayStr + houStr + ":" + minStr + ":" + secStr
        return clockStr
    }

    /**
     * Values up to 60 are zero-padded (7 becomes "07", 60 stays "60"); anything above 60, such as
     * a large hour count, becomes "00".
     */
    private fun padTwoDigits(sec: Int): String {
        return if (sec <= 60) {
            if (sec < 10) "0$sec" else "" + sec
        } else "00"
    }

    /**
     * 3725 seconds gives "01:02:05".
     */
    fun formatHms(secs: Int): String {
        val h = secs / 60 / 60
        val m = (secs - h * 60 * 60) / 60
        val s = secs - h * 60 * 60 - m * 60

        var secStr = "00"
        if (s > 0) {
            secStr = padTwoDigits(s)
        }

        var minStr = "00"
        if (m > 0) {
            minStr = padTwoDigits(m)
        }

        var houStr = "00"
        if (h > 0) {
            houStr = padTwoDigits(h)
        }

        val clockStr = houStr + ":" + minStr + ":" + secStr
        return clockStr
    }
}
