/*
 * Process-wide mutable string set; duplicate tags collapse and insertion order is not kept.
 */
package app.moment.tags

object TagRegistry {
    val tags = HashSet<String>()
}
