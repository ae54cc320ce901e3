/*
 * Converts dp to pixels and reads the screen size in pixels from the WindowManager's default
 * display.
 */
package com.cydanix

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtils {
    // 计算屏幕宽度
    fun getScreenWidth(context: Context?): Int {
        // In both size methods a null context gives 0, and a null default display also gives 0,
        // because the fresh DisplayMetrics is never filled.
        return context?.let {
            val wm = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay?.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels
            widthPixels
        } ?: 0
    }

    // 计算屏幕高度
    fun getScreenHeight(context: Context?): Int {
        return context?.let {
            val wm = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay?.getMetrics(outMetrics)
            val heightPixels = outMetrics.heightPixels
            heightPixels
        } ?: 0
    }

    @JvmStatic
    fun dp2px(dipValue: Float): Int {
        // Uses the system resources' density, not the density of any context. For example, density
        // 2.75 and 10dp give 27.5 + 0.5 = 28.0, so 28; adding 0.5 before truncation rounds
        // positive results to the nearest pixel.
        val scale = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }
}
