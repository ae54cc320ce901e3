package app.util7

object NumberUtils {
    /**
     * 安全将字符串解析为 Int
     * @param str 待解析的字符串（可为 null）
     * @param default 解析失败时的默认值
     * @return 解析后的 Int 值或默认值
     */
    @JvmStatic
    fun parseIntOr(str: String?, default: Int = 0): Int {
        // Null, non-numeric or out-of-range input such as "2147483648" returns the default.
        return str?.let { it.toIntOrNull() } ?: default
    }

    /**
     * 安全将字符串解析为 Long
     * @param str 待解析的字符串（可为 null）
     * @param default 解析失败时的默认值
     * @return 解析后的 Long 值或默认值
     */
    @JvmStatic
    fun parseLongOr(str: String?, default: Long = 0L): Long {
        // Decimals such as "1.5" are not parsed and return the default.
        return str?.let { it.toLongOrNull() } ?: default
    }
}
