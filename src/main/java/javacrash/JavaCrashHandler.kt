/*
 * Handles uncaught exceptions as a single shared instance from instance(). setup must run first:
 * it stores the process details and callback, saves the current default handler and installs this
 * one in its place. On a crash, uncaughtException writes a text record into tombstoneDir and
 * passes its path to the callback. It then either chains to the saved handler or ends the process.
 */
package javacrash

import app.crash2.CrashCallback
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Catches uncaught Java exceptions: writes a record (process, package, version, time, thread and
 * stack) as <time>.java.xcrash into the tombstone directory, tells the callback, then hands the
 * exception on to the handler that was installed before (or ends the process when rethrow is off).
 */
class JavaCrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var pid = 0
    private var processName: String? = null
    private var packageName: String? = null
    private var versionName: String = ""
    private var tombstoneDir: String = ""
    private var rethrow = true
    private var callback: CrashCallback? = null
    private var previous: Thread.UncaughtExceptionHandler? = null

    fun setup(
        pid: Int,
        processName: String?,
        packageName: String?,
        versionName: String,
        tombstoneDir: String,
        rethrow: Boolean,
        logcatSystemLines: Int,
        logcatEventsLines: Int,
        logcatMainLines: Int,
        dumpFds: Boolean,
        dumpNetworkInfo: Boolean,
        dumpAllThreads: Boolean,
        dumpAllThreadsCountMax: Int,
        dumpAllThreadsWhiteList: Array<String>,
        callback: CrashCallback?,
    ) {
        this.pid = pid
        this.processName = processName
        this.packageName = packageName
        this.versionName = versionName
        this.tombstoneDir = tombstoneDir
        this.rethrow = rethrow
        this.callback = callback
        // The previous default handler is read before this one replaces it, so a crash can still
        // reach it later.
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var path: String? = null
        // Writing is wrapped so that an exception while writing still lets the callback and the
        // hand-off run; the path then stays null.
        try {
            path = writeRecord(thread, throwable)
        } catch (ignored: Exception) {
        }
        try {
            // The callback gets the record's path, or null when nothing was written.
            callback?.onCrash(path, null)
        } catch (ignored: Exception) {
        }
        val handler = previous
        // The crash is chained only when rethrow is on and a handler existed before setup.
        // Otherwise this process kills itself, and exit runs only if killProcess returns.
        if (rethrow && handler != null) {
            handler.uncaughtException(thread, throwable)
        } else {
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(10)
        }
    }

    private fun writeRecord(thread: Thread, throwable: Throwable): String? {
        val dir = File(tombstoneDir)
        // A directory that is missing and cannot be created gives no file and a null path.
        if (!dir.exists() && !dir.mkdirs()) return null
        val now = System.currentTimeMillis()
        val file = File(dir, "$now.java.xcrash")
        // printStackTrace writes the whole trace, including its "Caused by" chains, into the
        // string.
        val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        // Locale.US keeps the digits and format fixed whatever the device's locale is. Z appends
        // the zone offset.
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date(now))
        file.writeText(
            "Crash type: 'java'\n" +
                "Crash time: '$time'\n" +
                "App ID: '$packageName'\n" +
                "App version: '$versionName'\n" +
                "pid: $pid, tid: ${android.os.Process.myTid()}, name: ${thread.name}  >>> $processName <<<\n\n" +
                "java stacktrace:\n" + stack
        )
        return file.absolutePath
    }

    companion object {
        private val INSTANCE = JavaCrashHandler()

        @JvmStatic
        fun instance(): JavaCrashHandler = INSTANCE
    }
}
