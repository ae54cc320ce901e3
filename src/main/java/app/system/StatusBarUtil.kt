/*
 * Sets the window's status bar colour and toggles only the light-status-bar flag, keeping every
 * other system UI flag as it was.
 */
package app.system

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Status bar colour for full-screen switches: lightStatusBar = true draws dark icons on a light bar.
 */
object StatusBarUtil {

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int, lightStatusBar: Boolean) {
        // A null activity makes the call do nothing.
        val window = activity?.window ?: return
        // Without this flag, and with translucent status left set, statusBarColor has no visible
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        val decorView = window.decorView
        decorView.systemUiVisibility = if (lightStatusBar) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // The and-not mask clears only that bit.
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
