/*
 * Converts between dp and px and reports screen, status bar and navigation bar sizes. The val
 * fields are read once from Resources.getSystem() when the object is first used, so they do not
 * follow later rotation or configuration changes. The context overloads read that context's
 * resources and fall back to the snapshots when it is null. Most remaining functions are alternate
 * names forwarding to dp2px, getScreenWidth, getScreenHeight or getStatusBarHeight.
 */
package app.util7

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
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
        // The dimension is looked up by name in the framework package. An id of 0 means not found,
        // and the height then stays 0.
        val resourceId =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return result
    }

    @JvmStatic
    fun dp2px(dpValue: Number): Int {
        // Truncates toward zero. Example: 5 dp at density 2.75 is 13.75, which gives 13; 0.3 dp at
        // density 3 gives 0.
        return (dpValue.toFloat() * density).toInt()
    }

    @JvmStatic
    fun px2dp(pixelValue: Number): Float {
        // No rounding is applied. Example: 33 px at density 2.75 gives 12.0.
        return pixelValue.toFloat() / density
    }

    // ---- Other names the callers use (ScreenUtils, DensityUtils, ScreenMetrics,
    // ScreenUtil, DensityUtil, DisplayUtil). dp values become whole pixels (truncated,
    // as dp2px). A context, where given, supplies its own display metrics. ----

    @JvmStatic
    fun dpToPx(dpValue: Number): Int = dp2px(dpValue)

    @JvmStatic
    fun dp(dpValue: Number): Int = dp2px(dpValue)

    @JvmStatic
    fun dpToPxInt(dpValue: Number): Int = dp2px(dpValue)

    @JvmStatic
    fun toPx(dpValue: Number): Int = dp2px(dpValue)

    @JvmStatic
    fun dp2px(context: Context?, dpValue: Number): Int {
        // A context's metrics reflect its own configuration; a null context, or one without
        // resources, uses the system snapshot.
        val metrics = context?.resources?.displayMetrics ?: displayMetrics
        return (dpValue.toFloat() * metrics.density).toInt()
    }

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Number): Int = dp2px(context, dpValue)

    /**
     * With a context the width follows its current orientation; without one it is the snapshot
     * taken at load.
     */
    @JvmStatic
    fun getScreenWidth(context: Context? = null): Int =
        context?.resources?.displayMetrics?.widthPixels ?: screenWidth

    @JvmStatic
    fun getScreenHeight(context: Context? = null): Int =
        context?.resources?.displayMetrics?.heightPixels ?: screenHeight

    @JvmStatic
    fun getWidth(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context?): Int = getScreenHeight(context)

    /**
     * These getters return the load-time snapshot and never read a context.
     */
    val width: Int get() = screenWidth

    val widthPx: Int get() = screenWidth

    val deviceWidth: Int get() = screenWidth

    val height: Int get() = screenHeight

    @JvmStatic
    fun height(): Int = screenHeight

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // Same lookup as getStatusBarHeight() without arguments, but through the context's
        // resources when given.
        val resources = context?.resources ?: Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /** The peek height of a bottom sheet that should open at full screen height. */
    @JvmStatic
    fun getPeekHeight(): Int = screenHeight

    @JvmStatic
    fun getNavigationBarHeight(context: Context? = null): Int {
        val resources = context?.resources ?: Resources.getSystem()
        // Reports the framework dimension only; it does not tell whether a navigation bar is
        // actually shown.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /** The whole display height, status and navigation bars included. */
    @JvmStatic
    fun getFullScreenHeight(context: Context?): Int {
        // A null context, or one whose service is not a WindowManager, falls back to the snapshot
        // height. getRealMetrics includes the system bars.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return screenHeight
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /** Whether the display keeps room for a navigation bar below the activity's window. */
    @JvmStatic
    fun hasNavigationBar(activity: Activity?): Boolean {
        if (activity == null) return false
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        // Compares the real display height with the app-usable height. Example: real 2400 and
        // usable 2280 differ by 120, which gives true.
        return getFullScreenHeight(activity) - metrics.heightPixels > 0
    }

    /** The activity behind the context (unwrapping ContextWrappers), or null. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        // Walks the baseContext chain and tests for Activity before unwrapping, since Activity is
        // a ContextWrapper. A chain ending in a non-wrapper base context gives null.
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
