/*
 * Finds the current process's name and tells whether it matches the app's package name, which
 * marks the main process. From Android P it asks the platform. On older versions it reads the
 * first line of /proc/<pid>/cmdline and trims characters at or below space from both ends. Errors
 * are printed and leave an empty name, so isMainProcess returns false instead of throwing.
 */
package app.device3

import android.app.Application
import android.content.Context
import android.os.Build
import app.apm.apm
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessUtils {
    private val TAG = ProcessUtils::class.java.simpleName

    fun getProcessName2(): String? {
        var processName: String? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
        } else {
            var reader: BufferedReader? = null// 读取proc/%pid/cmdline文件，该文件属于进程起始启动的命令
            try {
                processName = ""
                val pid = android.os.Process.myPid()
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                processName = reader.readLine()
                if (!processName.isNullOrBlank()) {
                    var si = 0
                    var ei = processName.length - 1
                    var found = 0
                    while (si <= ei) {
                        // The scan has two phases. While found is 0 it checks the front and moves
                        // si past blank characters; NUL counts as blank because it sorts below
                        // space. After that it checks the back and moves ei down. For example, "
                        // app" followed by two NULs gives si=2 and ei=4.
                        val isEmpty = processName[if (found == 0) si else ei] <= ' '
                        if (found == 0) {
                            if (!isEmpty) {
                                found = 1;
                            } else {
                                si++;
                            }
                        } else {
                            if (!isEmpty) {
                                break;
                            } else {
                                ei--;
                            }
                        }
                    }
                    // If every character was blank, si ends at the length and ei one below it, so
                    // this gives an empty string rather than throwing.
                    processName = processName.subSequence(si, ei + 1).toString()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return processName ?: ""
    }

    fun isMainProcess(context: Context): Boolean {
        val processName = getProcessName2() ?: ""
        apm.d(TAG, "isMainProcess :: processName = $processName")
        // A blank or unreadable name never counts as the main process.
        return if (!processName.isNullOrBlank()) {
            context.packageName == processName
        } else false
    }
}
