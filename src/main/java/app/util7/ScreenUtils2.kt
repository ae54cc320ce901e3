package app.util7

import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtils2 {
    /**
     * Read once from the system resources when the object loads, so the width and height do not
     * follow later rotation.
     */
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    val screenWidth: Int = displayMetrics.widthPixels
    val xdpi: Float = displayMetrics.xdpi
    @JvmStatic
    val screenHeight: Int = displayMetrics.heightPixels
    val ydpi: Float = displayMetrics.ydpi
    val density: Float = displayMetrics.density

    @JvmStatic
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        // An identifier of 0 means the dimen was not found, and the height is then 0.
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return result
    }

    @JvmStatic
    fun dp2px(dpValue: Number): Int {
        // Truncates; at density 1.5, 3 dp gives 4.5 and returns 4 px.
        return (dpValue.toFloat() * density).toInt()
    }

    @JvmStatic
    fun px2dp(pixelValue: Number): Float {
        return pixelValue.toFloat() / density
    }
}
