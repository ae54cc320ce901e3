/*
 * Holds mutable settings for an icon with a text label. Chainable setters each assign one field
 * and return the same instance, so calls can be strung together. Only some fields have setters;
 * bitmap, enabled, pageName, description and scale are assigned directly.
 */
package app.style

import android.graphics.Bitmap
import android.graphics.Color

class IconSpec {
    var text: String = "首页"

    /**
     * This is nullable, and setIconSize accepts null, so anything reading the size has to cope
     * with it missing.
     */
    var iconSize: Float? = 10f

    var tintColor = 0

    var innerPadding = 0

    var outerPadding = 0

    var bitmap: Bitmap? = null

    var backgroundColor: Int = Color.BLACK

    var svg: String = ""

    var iconUrl: String? = null

    // android.R.drawable resource id
    var iconRes: Int = 17301547

    var enabled = false

    var pageName = "main"
    var description = ""

    var scale: Float? = 1.0f

    fun setSvg(svg: String): IconSpec {
        this.svg = svg
        return this
    }

    fun setIconSize(size: Float?): IconSpec {
        this.iconSize = size
        return this
    }

    fun setIconRes(res: Int): IconSpec {
        this.iconRes = res
        return this
    }

    /**
     * This takes a non-null String, so iconUrl stays null only until this setter is first called.
     */
    fun setIconUrl(iconUrl: String): IconSpec {
        this.iconUrl = iconUrl
        return this
    }

    fun setText(text: String): IconSpec {
        this.text = text
        return this
    }

    fun setBackgroundColor(backgroundColor: Int): IconSpec {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setTintColor(tintColor: Int): IconSpec {
        this.tintColor = tintColor
        return this
    }

    fun setOuterPadding(size: Int): IconSpec {
        this.outerPadding = size
        return this
    }

    fun setInnerPadding(size: Int): IconSpec {
        this.innerPadding = size
        return this
    }
}
