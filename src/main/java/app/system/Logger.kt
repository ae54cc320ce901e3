package app.system

import android.util.Log

/**
 * Debug logging of the video player and its cache, over android.util.Log. [Default] is the
 * player's logger when its config is built without one.
 */
object Logger {

    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    class Default : player.Logger {
        override fun error(tag: String, message: String?, throwable: Throwable) {
            Log.e(tag, message ?: "", throwable)
        }

        override fun d(tag: String, message: String?) {
            Log.d(tag, message ?: "")
        }

        override fun i(tag: String, message: String?) {
            Log.i(tag, message ?: "")
        }
    }
}
