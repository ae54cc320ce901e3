/*
 * Works on whichever window attachWindow last gave it, and while that is null every method returns
 * without effect. saveTheme snapshots the status bar colour and system UI flags under a key so
 * that restoreTheme can put them back later.
 */
package app.lib.core.common.theme.wrapper

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Applies status bar colour and immersive mode to one window, and saves and restores them under a
 * key (the page's class name).
 */
open class ThemeWrapper {

    private var window: Window? = null

    private class Saved(val statusBarColor: Int, val systemUiVisibility: Int)

    /**
     * One snapshot per key: saving a key again replaces it, and nothing here removes entries.
     */
    private val saved = HashMap<String, Saved>()

    fun attachWindow(window: Window?) {
        this.window = window
    }

    fun saveTheme(key: String) {
        val w = window ?: return
        saved[key] = Saved(w.statusBarColor, w.decorView.systemUiVisibility)
    }

    fun restoreTheme(key: String) {
        val w = window ?: return
        // A key that was never saved leaves the window unchanged.
        val state = saved[key] ?: return
        w.statusBarColor = state.statusBarColor
        w.decorView.systemUiVisibility = state.systemUiVisibility
    }

    fun enableImmersive() {
        val w = window ?: return
        // Translucent status is cleared and bar backgrounds are drawn so that the transparent
        // colour set below takes effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.decorView.systemUiVisibility = w.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        w.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarColor(color: Int) {
        val w = window ?: return
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = color
    }
}
