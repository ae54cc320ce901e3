package util

/**
 * Log tags made of a prefix and a class's simple name, e.g. "SudGIP GameCoreManager".
 */
object ClassTagUtils {

    @JvmStatic
    fun buildTag(clazz: Class<*>, prefix: CharSequence?): String = "${prefix ?: ""}${clazz.simpleName}"

    @JvmStatic
    fun classTag(clazz: Class<*>, prefix: CharSequence?): String = buildTag(clazz, prefix)

    @JvmStatic
    fun getTag(clazz: Class<*>, prefix: CharSequence?): String = buildTag(clazz, prefix)

    @JvmStatic
    fun tagFor(clazz: Class<*>, prefix: CharSequence?): String = buildTag(clazz, prefix)
}
