package lib.core.ui.common.utils

import android.app.Activity
import android.content.Context
import app.util7.ScreenUtils

/** The system navigation bar: whether the activity's display keeps room for one, and its height. */
object NavigationBarUtils {
    @JvmStatic
    fun hasNavigationBar(activity: Activity?): Boolean = ScreenUtils.hasNavigationBar(activity)

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int = ScreenUtils.getNavigationBarHeight(context)
}
