/*
 * Process-wide mutable slots for a last Int and a last Long, both null until assigned.
 */
package app.common3

object CachedValues {
    var lastInt: Int? = null
    var lastLong: Long? = null
}
