/*
 * Each level method puts the module prefix before the message and prints to Logcat for error,
 * warn, info, wtf and exceptions when isLoggable allows. It then hands the text, with a level
 * string, to DatabaseStripper.dispatchLog. The report variants first run their plain method. Only
 * when report is true and shouldUpload agrees do they queue a LogEntity on LogQueue, holding the
 * unprefixed message, the process id and the calling thread's id.
 */
package app.log6

import android.util.Log
import app.log.queue.LogQueue
import app.log8.LogConstants
import app.log8.LogLevel
import app.logging.db.LogEntity
import java.util.Date

open class LoggerImpl : Logger {
    /**
     * This value is read through getModuleName by modulePrefix and by the LEVEL_VERBOSE module
     * filter; null or blank means no prefix.
     */
    @JvmField
    var moduleName: String? = null

    open fun setModuleName(moduleName: String?) {
        this.moduleName = moduleName
    }

    override fun reportException(tag: String, e: Throwable?, msg: String?, report: Boolean) {
        // Local output through logException comes first, so Logcat and dispatch happen whether or
        // not report is set.
        logException(tag, e, msg)
        if (report && shouldUpload()) {
            val stack: String? = Log.getStackTraceString(e)
            val prefix = msg ?: ""
            // The stored text is msg followed directly by the stack trace with no separator, e.g.
            // "load failed" plus "java.io.IOException..." gives "load
            // failedjava.io.IOException...", and a null msg adds nothing. The entity is filed
            // under TAG_EXPOSURE and TAG_APP rather than the caller's tag.
            LogQueue.saveLog(
                LogEntity(
                    0L,
                    Date(),
                    LogConstants.TAG_EXPOSURE,
                    LogConstants.TAG_APP,
                    prefix + stack,
                    android.os.Process.myPid().toString(),
                    Thread.currentThread().getId().toString()
                )
            )
        }
    }

    override fun debugReport(tag: String, msg: String?, report: Boolean) {
        d(tag, msg)
        if (report && shouldUpload()) {
            // The report methods share this entity layout and differ only in the level constant; a
            // null msg is stored as an empty string, not "null".
            LogQueue.saveLog(
                LogEntity(
                    0L,
                    Date(),
                    LogConstants.TAG_DEBUG,
                    LogConstants.TAG_APP,
                    msg ?: "",
                    android.os.Process.myPid().toString(),
                    Thread.currentThread().getId().toString()
                )
            )
        }
    }

    override fun infoReport(tag: String, msg: String?, report: Boolean) {

        i(tag, msg)
        if (report && shouldUpload()) {
            LogQueue.saveLog(
                LogEntity(
                    0L,
                    Date(),
                    LogConstants.TAG_INFO,
                    LogConstants.TAG_APP,
                    msg ?: "",
                    android.os.Process.myPid().toString(),
                    Thread.currentThread().getId().toString()
                )
            )
        }
    }

    override fun verboseReport(tag: String, msg: String?, report: Boolean) {
        v(tag, msg)
        if (report && shouldUpload()) {
            LogQueue.saveLog(
                LogEntity(
                    0L,
                    Date(),
                    LogConstants.TAG_VERBOSE,
                    LogConstants.TAG_APP,
                    msg ?: "",
                    android.os.Process.myPid().toString(),
                    Thread.currentThread().getId().toString()
                )
            )
        }
    }

    override fun errorReport(tag: String, msg: String?, report: Boolean) {
        e(tag, msg)
        if (report && shouldUpload()) {
            LogQueue.saveLog(
                LogEntity(
                    0L,
                    Date(),
                    LogConstants.TAG_ERROR,
                    LogConstants.TAG_APP,
                    msg ?: "",
                    android.os.Process.myPid().toString(),
                    Thread.currentThread().getId().toString()
                )
            )
        }
    }

    override fun d(tag: String, msg: String?) {
        // String concatenation turns a null msg into the text "null", so module "net" with a null
        // msg yields "[:net] null".
        val full = modulePrefix() + msg
        // debug 级别不输出到 Logcat
        isLoggable(LogLevel.DEBUG)
        DatabaseStripper.dispatchLog("debug", tag, full)
    }


    override fun e(tag: String, msg: String?) {
        val full = modulePrefix() + msg
        // Logcat output depends on the shared config, but dispatchLog below runs whatever that
        // decision is.
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, full)
        }
        DatabaseStripper.dispatchLog("error", tag, full)
    }


    override fun getModuleName(): String? {
        return this.moduleName
    }


    override fun logException(tag: String, e: Throwable?, msg: String?) {
        val stack: String = Log.getStackTraceString(e)
        // The text is prefix, message, " :", a line break and the stack trace. For a null
        // Throwable, Android's getStackTraceString returns an empty string, so the text ends at
        // that line break.
        val full = modulePrefix() + msg + " :\n" + stack
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, full)
        }
        DatabaseStripper.dispatchLog("exp", tag, full)
    }

    override fun i(tag: String, msg: String?) {
        val full = modulePrefix() + msg
        if (isLoggable(LogLevel.INFO)) {
            Log.i(tag, full)
        }
        DatabaseStripper.dispatchLog("info", tag, full)
    }

    open fun isLoggable(level: LogLevel): Boolean {
        return Logger.Defaults.isLoggable(this, level)
    }

    fun modulePrefix(): String {
        val name = getModuleName()
        // Null or blank names give an empty prefix, and "net" gives "[:net] ", which each level
        // method puts before its message.
        return if (name == null || name.isBlank()) "" else "[:" + getModuleName() + "] "
    }

    /**
     * The default ignores this instance and returns DatabaseStripper.config.writeToDb, so every
     * non-overriding logger gets the same answer.
     */
    open fun shouldUpload(): Boolean {
        return Logger.Defaults.shouldUpload(this)
    }

    override fun trace(tag: String, msg: String?) {
        val full = modulePrefix() + " TRACE " + msg
        // trace 既不输出到 Logcat, 也不分发
        isLoggable(LogLevel.TRACE)
    }


    override fun v(tag: String, msg: String?) {
        val full = modulePrefix() + msg
        // verbose 级别不输出到 Logcat
        isLoggable(LogLevel.VERBOSE)
        DatabaseStripper.dispatchLog("verbose", tag, full)
    }

    override fun w(tag: String, msg: String?) {
        val full = modulePrefix() + msg
        if (isLoggable(LogLevel.WARN)) {
            Log.w(tag, full)
        }
        DatabaseStripper.dispatchLog("warn", tag, full)
    }

    override fun warnReport(tag: String, msg: String?, report: Boolean) {
        w(tag, msg)
        if (report && shouldUpload()) {
            LogQueue.saveLog(
                LogEntity(
                    0L,
                    Date(),
                    LogConstants.TAG_WARN,
                    LogConstants.TAG_APP,
                    msg ?: "",
                    android.os.Process.myPid().toString(),
                    Thread.currentThread().getId().toString()
                )
            )
        }
    }

    override fun wtf(tag: String, msg: String?) {
        val full = modulePrefix() + msg
        if (isLoggable(LogLevel.ERROR)) {
            Log.wtf(tag, full)
        }
        DatabaseStripper.dispatchLog("wtf", tag, full)
    }
}
