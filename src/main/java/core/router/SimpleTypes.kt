/*
 * Classifies a value or a class as simple when it is a String or one of eight primitive-like
 * types.
 */
package core.router

internal object SimpleTypes {

    fun isSimpleValue(value: Any?): Boolean {
        return when (value) {
            is String -> true
            is Boolean -> true
            is Byte -> true
            is Char -> true
            is Int -> true
            is Short -> true
            is Long -> true
            is Double -> true
            is Float -> true
            else -> false
        }
    }

    /**
     * Kotlin's Int::class.java and its siblings are the primitive classes, such as int, so a boxed
     * class like java.lang.Integer does not match here, while isSimpleValue's is-checks accept
     * boxed instances.
     */
    fun isSimpleType(type: Class<*>): Boolean {
        return when (type) {
            String::class.java -> true
            Boolean::class.java -> true
            Byte::class.java -> true
            Char::class.java -> true
            Int::class.java -> true
            Short::class.java -> true
            Long::class.java -> true
            Double::class.java -> true
            Float::class.java -> true
            else -> false
        }
    }

}
