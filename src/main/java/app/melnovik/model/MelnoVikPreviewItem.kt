/*
 * Describes one preview entry of the points mall and is Serializable. Value equality covers id,
 * name and iconUrl.
 */
package app.melnovik.model

import java.io.Serializable

/** 积分商城中的单个预览项 */
class MelnoVikPreviewItem(
    val id: String,
    val name: String,
    val iconUrl: String,
) : Serializable {
    /**
     * Two items count as equal only when id, name and iconUrl all match. hashCode uses the same
     * three fields, which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelnoVikPreviewItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "MelnoVikPreviewItem(id=$id, name=$name, iconUrl=$iconUrl)"
    }
}
