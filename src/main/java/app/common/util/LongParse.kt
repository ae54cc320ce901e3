/*
 * Parses a string to Long, returning defaultValue for null, blank, "null", "nul", "nil" or
 * non-numeric text such as "4.2".
 */
package app.common.util

/**
 * 将字符串解析为 Long, 无效或解析失败时返回 defaultValue
 */
fun String?.parseLongOrDefault(defaultValue: Long = 0L): Long {
    if (this == null || isNullish()) return defaultValue // 所列字符串属于 非有效值!
    try {
        return toLongOrNull() ?: defaultValue
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return defaultValue
}
