/*
 * Pairs a tag's display text with a GoodsKind style and gives it value equality, so MelnoVikGoods
 * equality can compare tag lists.
 */
package app.melnovik.model

class MelnoVikTag(
    val text: String,
    val style: GoodsKind,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelnoVikTag) return false
        if (text != other.text) return false
        if (style != other.style) return false
        return true
    }

    /**
     * The hash combines text and style with the multiplier 31, matching the two fields that equals
     * checks.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "MelnoVikTag(text=$text, style=$style)"
    }
}
