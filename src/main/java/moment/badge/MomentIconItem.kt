/*
 * Value type holding an id, an icon resource, a name and an svga string; iconRes defaults to -1.
 */
package moment.badge

data class MomentIconItem(val id: Int = 0, val iconRes: Int = -1, val name: String? = null, val svga: String? = null) {
    override fun toString(): String = "$id, iconRes=$iconRes, name=$name$svga)"
}
