package feature.login.captcha.register.core.utils.date

import java.util.Calendar

/** Full years from a birthday written year-month-day (e.g. 1999-1-31) to today; 0 if it can't be read. */
object AgeCalculator {
    @JvmStatic
    fun calculateAge(birthday: String): Int {
        val parts = birthday.split("-").mapNotNull { it.trim().toIntOrNull() }
        if (parts.size != 3) return 0
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - parts[0]
        val month = now.get(Calendar.MONTH) + 1
        if (month < parts[1] || (month == parts[1] && now.get(Calendar.DAY_OF_MONTH) < parts[2])) age--
        return maxOf(age, 0)
    }
}
