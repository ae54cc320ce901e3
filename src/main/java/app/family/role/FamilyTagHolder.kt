/*
 * Holds a single shared, mutable set of tag strings, so every caller sees the same instance.
 */
package app.family.role

object FamilyTagHolder {
    @get:JvmName("tagSet")
    val tags: HashSet<String> = HashSet()

    fun getTags(): HashSet<String> = tags
}
