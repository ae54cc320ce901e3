/*
 * Describes one option of a grid selection and can be serialized through java.io.Serializable.
 * equals, hashCode and toString are written by hand over all six fields, so options with equal
 * values match as set members and map keys.
 */
package app.melnovik.model

import java.io.Serializable

/** 网格选择中的单个选项 */
class MelnoVikGridOption(
    val itemId: Long,
    val name: String,
    val points: Int,
    val iconUrl: String,
    val owned: Boolean,
    val durationTag: String,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelnoVikGridOption) return false
        if (itemId != other.itemId) return false
        if (name != other.name) return false
        if (points != other.points) return false
        if (iconUrl != other.iconUrl) return false
        if (owned != other.owned) return false
        if (durationTag != other.durationTag) return false
        return true
    }

    /**
     * Folds each field in with the multiplier 31, in the same order that equals checks them.
     * points adds its raw value and owned adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + points
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + (if (owned) 1 else 0)
        result = 31 * result + durationTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "MelnoVikGridOption(itemId=$itemId, name=$name, points=$points, iconUrl=$iconUrl, " +
                "owned=$owned, durationTag=$durationTag)"
    }
}
