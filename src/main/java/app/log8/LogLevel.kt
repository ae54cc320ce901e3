/*
 * Log severities with numeric values; compare orders levels by value and ranks null below every
 * level.
 */
package app.log8

enum class LogLevel(val value: Int) : Comparator<LogLevel> {
    TRACE(0),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    override fun compare(o1: LogLevel?, o2: LogLevel?): Int = when {
        o1 == null && o2 == null -> 0
        o1 == null -> -1
        o2 == null -> 1
        else -> o1.value compareTo o2.value
    }
}
