/*
 * Colors the status bar and toggles its icon darkness across Android levels and vendor windows.
 * From Lollipop on, setStatusBarColor sets the window's own bar color. On KitKat it makes the bar
 * translucent and puts a colored View of status-bar height into the decor view, tagged with
 * fakeStatusBarViewId so later calls reuse it. Both paths darken the color by alpha through
 * blendColor. The dark-mode methods reach vendor window flags by reflection and swallow every
 * exception, so where those flags are absent they do nothing.
 */
package app.ui.statusbar

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.daltavia.core.uikit.R
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 沉浸式状态栏设置工具类
 */
internal object StatusBarUtils {

    /**
     * Marks the substitute status bar view, so later calls find and recolor it instead of adding
     * another.
     */
    private val fakeStatusBarViewId = R.id.uikit_fake_status_bar_view

    /**
     * Scales each channel by 1 - alpha/255, rounds it, and returns an opaque color. For example,
     * alpha 51 scales by 0.8, so red 200 becomes 160. Alpha 255 gives black, and alpha 0 returns
     * color unchanged, including its own alpha.
     */
    private fun blendColor(@ColorInt color: Int, alpha: Int): Int {
        if (alpha == 0) return color

        val newAlpha = 1f - (alpha / 255f)
        val r = (Color.red(color) * newAlpha + 0.5).toInt()
        val g = (Color.green(color) * newAlpha + 0.5).toInt()
        val b = (Color.blue(color) * newAlpha + 0.5).toInt()
        return Color.argb(0xFF, r, g, b)
    }

    /**
     * Builds a full-width view as tall as the system status bar, filled with the blended color.
     */
    private fun createFakeStatusBar(
        activity: Activity,
        @ColorInt color: Int,
        alpha: Int
    ): View = View(activity).apply {
        layoutParams = LinearLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight(activity)
        )
        setBackgroundColor(blendColor(color, alpha))
        id = fakeStatusBarViewId
    }

    /**
     * 获取状态栏的高度
     *
     * @param context 任意[Context]
     * @return 状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        // Resolves the framework status bar height dimen by name at runtime.
        val shId: Int = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        return context.resources.getDimensionPixelSize(shId)
    }

    /** The screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * 设置状态栏的颜色
     *
     * @param activity  需要设置的[Activity]
     * @param color     状态栏颜色值
     * @param alpha     透明值，与[color]混合后作为状态栏颜色
     */
    fun setStatusBarColor(
        activity: Activity,
        @ColorInt color: Int,
        @IntRange(from = 0, to = 255) alpha: Int
    ) {
        // Below KitKat neither branch matches, so nothing changes.
        when {
            SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                // 5.0及以上
                (activity.window).apply {
                    // The window must draw system bar backgrounds and must not be translucent for
                    // statusBarColor to take effect.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    statusBarColor = blendColor(color, alpha)
                }
            }

            SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                // 4.4-5.0
                (activity.window).apply {
                    // A translucent status bar lets content extend beneath it, and the substitute
                    // view supplies the color there.
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    (decorView as ViewGroup).apply {
                        // 4.4-5.0 的系统使用一个假的状态栏View，这个View的id是[fakeStatusBarViewId]
                        val fakeStatusBarView: View? = findViewById(fakeStatusBarViewId)
                        // An existing substitute view is made visible again if hidden and then
                        // recolored, so repeated calls never stack views.
                        if (fakeStatusBarView != null) {
                            if (fakeStatusBarView.visibility == View.GONE) {
                                fakeStatusBarView.visibility = View.VISIBLE
                            }
                            fakeStatusBarView.setBackgroundColor(blendColor(color, alpha))
                        } else {
                            val decorView: ViewGroup = this
                            decorView.addView(
                                createFakeStatusBar(
                                    activity = activity,
                                    color = color,
                                    alpha = alpha
                                )
                            )
                        }
                    }
                }
                // Needed on this path only, to keep content below the translucent bar.
                fitSystemWindows(activity)
            }
        }
    }

    /**
     * 设置小米深色/亮色模式
     *
     * @param activity  需要设置的[Activity]
     * @param isDarkMode 深色模式？true深色，false亮色
     */
    fun setMiuiDarkMode(activity: Activity, isDarkMode: Boolean) {
        val clazz = activity.window.javaClass
        try {
            // Reads the dark-mode flag constant from a vendor LayoutParams class. Where that class
            // is missing, forName throws and the catch ignores it.
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            // setExtraFlags(value, mask) changes only the bits in mask. Passing darkModeFlag as
            // the value sets the flag, and passing 0 clears it.
            val extraFlagField: Method = clazz.getMethod(
                "setExtraFlags",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            // 设置或清除深色模式标志
            extraFlagField.invoke(
                activity.window,
                if (isDarkMode) darkModeFlag else 0,
                darkModeFlag
            )
        } catch (e: Exception) {
            // 这里先不处理任何东西
        }
    }

    @TargetApi(23)
    fun setDarkStatusBar(activity: Activity) = activity.run {
        // Passes false to both vendor methods, which clears each dark-icon flag.
        setMiuiDarkMode(this, false)
        setMeizuDarkMode(this, false)
    }

    /**
     * 设置魅族深色/亮色模式
     *
     * @param activity  需要设置的[Activity]
     * @param dark      深色？
     */
    fun setMeizuDarkMode(activity: Activity, dark: Boolean) {
        try {
            val window: Window = activity.window
            val params = window.attributes
            val darkFlag: Field =
                WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags: Field =
                WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The flag bit is a static field, so it is read with a null receiver. meizuFlags is
            // read from the window's attributes instance.
            val bit: Int = darkFlag.getInt(null)
            var value = meizuFlags.getInt(params)
            // Sets or clears only that bit. For example, value 0b0100 with bit 0b0001 becomes
            // 0b0101 when dark and stays 0b0100 otherwise.
            value = if (dark) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(params, value)
            // Reassigning the attributes makes the window apply the changed params.
            activity.window.attributes = params
        } catch (e: Exception) {
            // 这里先不处理任何东西
        }

    }


    /**
     * Sets each ViewGroup child of the content frame to fit system windows and clip to padding, so
     * its content is inset below the translucent bar. Non-ViewGroup children are skipped, and a
     * missing content frame ends the call.
     */
    private fun fitSystemWindows(activity: Activity) {
        val contentFrameLayout: ViewGroup = activity.findViewById(android.R.id.content) ?: return
        val childCount: Int = contentFrameLayout.childCount
        for (i in 0 until childCount) {
            val childView = contentFrameLayout.getChildAt(i)
            if (childView is ViewGroup) {
                childView.apply {
                    fitsSystemWindows = true
                    clipToPadding = true
                }
            }
        }
    }
}
