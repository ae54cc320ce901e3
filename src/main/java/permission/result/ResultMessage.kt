/*
 * Maps codes 0, -1 and -2 to success, error and user-cancelled text; other codes and null get the
 * fallback.
 */
package permission.result

object ResultMessage {
    fun messageFor(code: Int?): String = when (code) {
        0 -> "成功"
        -1 -> "错误"
        -2 -> "用户取消"
        else -> ""
    }
}
