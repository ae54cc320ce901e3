package numbers

/*
 * Null defaults for numbers.
 */

/** This value, or default when it is null. */
fun Float?.orDefault(default: Float = 0f): Float = this ?: default

/** This value, or default when it is null. */
fun Int?.orDefault(default: Int = 0): Int = this ?: default

/** This value, or default when it is null. */
fun Long?.orDefault(default: Long = 0L): Long = this ?: default

/** This value, or default when it is null. */
fun Double?.orDefault(default: Double = 0.0): Double = this ?: default
