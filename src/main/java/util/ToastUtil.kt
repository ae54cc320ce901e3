package util

import app.common3.AppGlobals

object ToastUtil {
    /** An effect plays only while the app is in the foreground, where it can be seen. */
    fun canPlayEffect(): Boolean = AppGlobals.instance.isForeground()
}
