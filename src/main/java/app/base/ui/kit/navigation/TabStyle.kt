package app.base.ui.kit.navigation

import android.graphics.Bitmap
import android.graphics.Color

/**
 * How a bottom navigation tab looks in one state (selected or not): its title, icon (a resource,
 * a bitmap, a url or an SVGA animation) and background.
 */
class TabStyle {
    var title: String? = null
    var titleSize: Int? = null
    var titleScale: Double? = null
    var titleColor: Int = Color.BLACK
    var backgroundColor: Int = Color.TRANSPARENT
    var iconRes: Int = 0
    var iconBitmap: Bitmap? = null
    var iconUrl: String? = null
    var iconPadding: Int = 0
    var isSvga: Boolean = false
    var svgaPath: String? = null
    var svgaUrl: String? = null
    var svgaPadding: Int = 0
}
