/*
 * Hands out one shared logger whose five levels pass the tag and message straight to
 * android.util.Log.
 */
package app.lib.core.common

import android.util.Log

/**
 * Entry point of the common module: its logger.
 */
object CommonModule {

    /**
     * Created once with the object, so every logger() call returns this same instance.
     */
    private val logger = CommonLogger()

    fun logger(): CommonLogger = logger

    class CommonLogger {
        fun v(tag: String, msg: String) {
            Log.v(tag, msg)
        }

        fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        fun w(tag: String, msg: String) {
            Log.w(tag, msg)
        }

        fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }
}
