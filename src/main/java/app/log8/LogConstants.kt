/*
 * Shared log tag strings and integer log level constants, plus separate verbose and exposure tags.
 */
package app.log8

object LogConstants {
    val TAG_APP = "app"

    val TAG_DEBUG = "d"
    val TAG_INFO = "i"
    val TAG_WARN = "w"
    val TAG_ERROR = "e"

    val LEVEL_NONE = 0
    val LEVEL_ONE = 1
    val LEVEL_VERBOSE = 2


    // 特殊定义
    val TAG_VERBOSE = "v"
    val TAG_EXPOSURE = "exp"
}
