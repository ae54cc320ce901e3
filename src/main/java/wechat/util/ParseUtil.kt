/*
 * Parses a string to Long, returning 0 for null, empty or non-numeric input such as 12a.
 */
package wechat.util

internal object ParseUtil {
  private val tag = ParseUtil::class.java.simpleName

  fun parseLong(str: String?): Long {
    var result: Long = 0
    if (!str.isNullOrEmpty()) {
      try {
        result = str.toLong()
      } catch (e: NumberFormatException) {
      }
    }
    return result
  }
}
