/*
 * Exposes system display metrics, read once on first access, and converts between dp and pixels
 * using the system density.
 */
package app.display

import android.content.res.Resources
import android.util.DisplayMetrics

val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
val screenWidth = metrics.widthPixels
val screenHeight = metrics.heightPixels
val density = metrics.density
private val xdpi = metrics.xdpi
private val ydpi = metrics.ydpi
fun pxToDp(pixelValue: Number) = pixelValue.toFloat() / density
/**
 * The result is truncated toward zero. For example, 10.5 dp at density 1.5 gives 15.75, which is
 * returned as 15.
 */
fun dpToPx(dpValue: Number) = (dpValue.toFloat() * density).toInt()
fun getStatusBarHeight(): Int {
    var result = 0
    val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = Resources.getSystem().getDimensionPixelSize(resourceId)
    }
    return result
}
