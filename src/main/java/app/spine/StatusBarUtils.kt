/*
 * Provides status bar helpers: it darkens a color toward black by an alpha, reads the platform
 * status bar height and sets the window's status bar color. It also uses reflection on
 * vendor-specific window fields to switch status bar icons to light. Each reflective helper
 * swallows every exception, so on devices without those fields it does nothing.
 */
package app.spine

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import app.refresh.IdRes2
import java.lang.reflect.Field
import java.lang.reflect.Method

object StatusBarUtils {


    private val flagStatusBarLight: Int = IdRes2.statusBarLight
    private val flagStatusBarDark: Int = IdRes2.statusBarDark

    /**
     * 将颜色与透明度的值做对应
     */
    fun blendColor(@ColorInt color: Int, alpha: Int): Int {
        // An alpha of 0 returns the color untouched, including its own alpha byte; any other alpha
        // yields an opaque result.
        if (alpha == 0) {
            return color
        }
        // Example: color 0xFF8040 with alpha 128 gives f ≈ 0.498, so red 255 becomes 127, green
        // 128 becomes 64 and blue 64 becomes 32, giving 0xFF7F4020. An alpha of 255 gives black.
        val f = 1 - alpha / 255f
        // 推算半透明的值
        val red = (((color shr 16) and 0xff) * f + 0.5).toInt()
        val green = (((color shr 8) and 0xff) * f + 0.5).toInt()
        val blue = ((color and 0xff) * f + 0.5).toInt()
        return 0xff000000.toInt() or (red shl 16) or (green shl 8) or blue
    }


    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        result = context.resources.getDimensionPixelSize(resourceId)
        return result
    }



    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor2(
        activity: Activity,
        @ColorInt color: Int,
        @IntRange(from = 0, to = 255) statusBarAlpha: Int
    ) {

        // The window draws statusBarColor only with this flag set and the translucent-status flag
        // cleared, so both calls must come before the color is set.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = blendColor(color, statusBarAlpha)
    }

    /**
     * 设置状态栏文字和图标为浅色
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setLightStatusBar(activity: Activity) {
        // Both helpers get false, which clears the dark-icon flag; each catches its own failures,
        // so the second always runs.
        setMiuiStatusBarDarkIcon(activity, false)
        setMeizuStatusBarDarkIcon(activity, false)
        return
    }


    /**
     * 设置状态栏字体图标为深色
     *
     * @param on         是否为深色
     */
    private fun setMiuiStatusBarDarkIcon(activity: Activity, on: Boolean) {
        val clazz: Class<*> = activity.window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field: Field =
                layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            // The field is static, so the object passed to getInt is ignored.
            val darkModeFlag: Int = field.getInt(layoutParams)
            val extraFlagField: Method = clazz.getMethod(
                "setExtraFlags",
                Integer.TYPE,
                Integer.TYPE
            )
            // The second argument is the mask, so passing 0 clears only the dark-mode bit and
            // passing the flag sets it.
            extraFlagField.invoke(activity.window, if (on) darkModeFlag else 0, darkModeFlag)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param on         是否为深色
     */
    private fun setMeizuStatusBarDarkIcon(activity: Activity, on: Boolean) {
        try {
            val lp :WindowManager.LayoutParams = activity.window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // Reading with null works because the flag field is static; the flags field is per
            // instance and is read from lp.
            val bit: Int = darkFlag.getInt(null)
            var value: Int = meizuFlags.getInt(lp)
            value = if (on) {
                value or bit
            } else {
                // Only the dark-icon bit is cleared; the other bits are kept.
                value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            // Reassigning attributes is what applies the modified flags to the window.
            activity.window.attributes = lp
        } catch (ignored: Exception) {
        }
    }
}
