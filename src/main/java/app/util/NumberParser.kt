package app.util

/**
 * Number parsing of server and route text; text that is not a number gives null.
 */
object NumberParser {

    @JvmStatic
    fun parseInt(text: String?): Int? = text?.trim()?.toIntOrNull()

    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = parseInt(text)

    @JvmStatic
    fun parse(text: String?): Int? = parseInt(text)

    @JvmStatic
    fun parseLong(text: String?): Long? = text?.trim()?.toLongOrNull()
}
