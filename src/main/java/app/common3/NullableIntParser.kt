package app.common3

/** Reads an id held as text or number as an Int; null when it is absent or not a number. */
object NullableIntParser {
    @JvmStatic
    fun parseInt(value: Any?): Int? = when (value) {
        null -> null
        is Number -> value.toInt()
        else -> value.toString().trim().toIntOrNull()
    }

    @JvmStatic
    fun parse(value: Any?): Int? = parseInt(value)
}
