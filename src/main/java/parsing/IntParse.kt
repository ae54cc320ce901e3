/*
 * Parses a nullable string to Int, returning the default (0 for parseInt) when it is null, empty
 * or not a number.
 */
package parsing

import app.util.StringUtils as StringUtil

fun String?.parseInt(): Int = parseIntOrDefault(0)

fun String?.parseIntOrDefault(default: Int): Int {
    if (!StringUtil.isEmpty(this) && this != null) {
        try {
            return this?.toIntOrNull() ?: default
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return default
}
