/*
 * Holds a single logger that writes info lines to Android's log.
 */
package app.base.module.msg.core

import android.util.Log

/** The conversation module's logger. */
class SessionLogger private constructor() {

    class Logger {
        fun info(tag: String?, msg: String?) {
            // A null message is logged as an empty string.
            Log.i(tag, msg ?: "")
        }
    }

    private val logger = Logger()

    fun logger(): Logger = logger

    companion object {
        @JvmStatic
        val instance = SessionLogger()
    }
}
