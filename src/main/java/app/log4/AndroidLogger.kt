/*
 * Writes log messages to logcat and forwards every message to the dispatcher's listener. Each
 * method adds the module prefix and asks the shared level check whether logcat output is allowed.
 * It then dispatches whatever that answer is. Verbose and debug run the check but never print.
 */
package app.log4

import android.util.Log
import app.level.LogLevel

open class AndroidLogger : Logger {
    override var moduleName: String? = null

    /**
     * Subclasses can override this decision. The default defers to the mode and level check in
     * Logger.
     */
    open fun isLoggable(level: LogLevel): Boolean {
        return Logger.LevelChecker.isLoggable(this, level)
    }

    /**
     * Empty when moduleName is null or blank. Otherwise, for module "common", it is "[:common] ".
     */
    private val modulePrefix: String
        private get() {
            return if (moduleName.isNullOrBlank()) {
                ""
            } else "[:$moduleName] "
        }

    override fun v(TAG: String, message: String?) {
        // A null message is joined as the text "null" after the prefix.
        val msg = modulePrefix + message
        // 只做级别判断，不输出到 logcat
        isLoggable(LogLevel.VERBOSE)
        // The listener receives the already-prefixed message, whether or not logcat printed it.
        LogDispatcher.dispatch("verbose", TAG, msg)
    }

    override fun d(TAG: String, message: String?) {
        val msg = modulePrefix + message
        // 只做级别判断，不输出到 logcat
        isLoggable(LogLevel.DEBUG)
        LogDispatcher.dispatch("debug", TAG, msg)
    }

    override fun i(TAG: String, message: String?) {
        val msg = modulePrefix + message
        if (isLoggable(LogLevel.INFO)) {
            Log.i(TAG, msg)
        }
        LogDispatcher.dispatch("info", TAG, msg)
    }

    override fun w(TAG: String, message: String?) {
        val msg = modulePrefix + message
        if (isLoggable(LogLevel.WARN)) {
            Log.w(TAG, msg)
        }
        LogDispatcher.dispatch("warn", TAG, msg)
    }

    override fun e(TAG: String, message: String?) {
        val msg = modulePrefix + message
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(TAG, msg)
        }
        LogDispatcher.dispatch("error", TAG, msg)
    }
}
