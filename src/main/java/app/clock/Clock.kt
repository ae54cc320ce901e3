/*
 * Abstracts reading the current time in milliseconds so callers can swap its source.
 */
package app.clock

interface Clock {

    fun currentTimeMillis(): Long
}
