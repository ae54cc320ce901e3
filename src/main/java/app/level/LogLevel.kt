/*
 * Defines log levels, ordered by numeric value, with a comparator that accepts nulls.
 */
package app.level

import java.util.Comparator

/**
 * 日志级别，VERBOSE 到 ERROR 的取值与 android.util.Log 一致。
 */
enum class LogLevel(
    val value: Int
) : Comparator<LogLevel?> {
    TRACE(0),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6);

    /**
     * Null sorts before any level, and otherwise the values decide. For example, compare(TRACE,
     * DEBUG) is negative because 0 < 3.
     */
    override fun compare(o1: LogLevel?, o2: LogLevel?): Int {
        return if (o1 == null && o2 == null) 0 else (if (o1 == null) -1 else if (o2 == null) 1 else Integer.compare(
            o1.value,
            o2.value
        ))
    }
}
