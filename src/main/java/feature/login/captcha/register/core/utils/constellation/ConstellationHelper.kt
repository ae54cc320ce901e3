/*
 * Maps a birthday month and day to a star sign through a per-month cut-off day.
 */
package feature.login.captcha.register.core.utils.constellation

/** The star sign of a birthday (month 1-12, day of month). */
object ConstellationHelper {
    private val names = arrayOf("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座")
    private val firstDays = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    @JvmStatic
    fun getConstellation(month: Int, day: Int): String {
        // Day is not range-checked; only the month guards the index.
        if (month !in 1..12) return ""
        // Before the cut-off gives this month's entry, else the next: month 1, day 19 gives index
        // 0, day 20 gives index 1; December 22 reaches index 12, which repeats the first name.
        return if (day < firstDays[month - 1]) names[month - 1] else names[month]
    }
}
