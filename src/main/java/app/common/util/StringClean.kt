package app.common.util

/**
 *  清理 String - 过滤字符串
 *
 */

/**
 * 过滤字符串，只保留可见 ASCII 字符：
 * 数字、大写字母、小写字母、符号，空格
 */
fun String.filterPrintable(): String {
    // Keeps only characters 0x20 to 0x7E, so tabs, newlines and non-ASCII characters are removed.
    return filter { it >= ' ' && it < '\u007F' }
}

fun String?.isNullish(): Boolean {
    // Matching is case-sensitive, so "NULL" is not nullish.
    return ("null" == this
            || "nul" == this
            || "nil" == this
            || this == null
            || this.isBlank())
}

/** The same check, called as a plain function: isNullish(value). */
@JvmName("isNullishValue")
fun isNullish(value: String?): Boolean = value.isNullish()

/** The same check, read as a property: value.isNullish. */
val String?.isNullish: Boolean
    @JvmName("isNullishProperty") get() = isNullish()
