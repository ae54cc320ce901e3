package lib.tools.setup

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Sets up the home's window: the content is laid out under a transparent status bar. */
object ActivitySetup {
    fun setUp(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
