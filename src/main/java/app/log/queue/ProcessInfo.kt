/*
 * Finds the current process's name and whether it is the app's main process, caching both once a
 * lookup succeeds. The main-process test compares the name with the package name of the context
 * held by DatabaseStripper. initialize runs on first access to the object and again from each
 * getter until it succeeds. While the name is blank or no context is held, it stays uninitialized,
 * so such early calls report not the main process.
 */
package app.log.queue

import android.app.Application
import android.os.Build
import app.log6.AppLog2
import app.log6.DatabaseStripper
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessInfo {

    private val TAG: String = ProcessInfo::class.java.simpleName

    /**
     * Stays blank until a name is read, so getProcessName can return a blank value.
     */
    private var processName: String = ""

    /**
     * Volatile so the unlocked checks in the getters see a true set inside the synchronized
     * initialize on another thread.
     */
    @Volatile
    private var initialized = false

    /**
     * False both for a secondary process and while the answer is not yet known.
     */
    private var isMainProcess = false

    init {
        initialize()
    }

    fun readProcessName(): String? {
        return when {
            // From Android P (API 28) the platform returns the name directly.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName()
            else -> {
                // Before Android P the name is read from the process's cmdline
                var processName = ""
                var reader: BufferedReader? = null
                try {
                    val pid = android.os.Process.myPid()
                    reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                    processName = reader.readLine()
                    if (!processName.isBlank()) {
                        processName = processName.trim { it <= ' ' }
                    }
                } catch (throwable: Throwable) {
                    // Any failure leaves the name blank, which initialize treats as not found, so
                    // a later call retries.
                    throwable.printStackTrace()
                } finally {
                    try {
                        reader?.close()
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }

                processName
            }
        }
    }

    fun getProcessName(): String {
        if (!initialized) {
            initialize()
        }
        return processName
    }

    fun isMainProcess(): Boolean {
        if (!initialized) {
            initialize()
        }
        return isMainProcess
    }

    /**
     * Synchronized so concurrent first calls read the name once; the check below repeats the
     * getters' check under the lock.
     */
    @Synchronized
    fun initialize() {
        AppLog2.logger.i(TAG, "initialized()")

        if (initialized) {
            AppLog2.logger.d(TAG, "initialize :: already initialized, skipped")
            return
        }

        processName = readProcessName() ?: ""

        AppLog2.logger.d(TAG, "initialize :: processName = $processName")

        if (!processName.isBlank()) {
            DatabaseStripper.context?.let {
                // Only the process named exactly as the package counts as main; a process named
                // "pkg:remote" gives false.
                isMainProcess = it.packageName == processName
                AppLog2.logger.d(TAG, "initialize :: isMainProcess = $isMainProcess")

                // Set only inside the let, so without a context the next getter call repeats the
                // read.
                initialized = true
            }
        }
    }
}
