/*
 * Wraps a picker media item together with an integer view type and gives it value equality. Two
 * wrappers match when both the view type and the media compare equal.
 */
package app.picker.model

import com.luck.picture.lib.entity.LocalMedia

/**
 * Picker 媒体条目的包装类。
 *
 * 将 [LocalMedia] 与 [viewType] 一同携带。
 */
class MediaBean(
    var viewType: Int = 1,
    var media: LocalMedia? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaBean) return false
        if (viewType != other.viewType) return false
        if (media != other.media) return false
        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        // A null media adds 0, so viewType 1 with null media hashes to 31.
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MediaBean(viewType=$viewType, media=$media)"

    companion object
}
