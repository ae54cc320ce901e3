/*
 * Finds the current process name once and keeps it in processNameCache, so later calls skip the
 * lookup. API 28 and newer ask Application directly; older versions read /proc/<pid>/cmdline and
 * strip control and space characters from both ends. Failures are logged rather than thrown, and a
 * null result becomes an empty string.
 */
package app.util7

import android.app.Application
import android.os.Build
import android.os.Process
import app.common.util.isNullish
import app.resources3.LogHolder
import com.daltavia.base.common.utils.CachedValue
import java.io.BufferedReader
import java.io.FileReader

object ProcessUtils {

    private val processNameCache = CachedValue("")

    /**
     * 获取当前进程名称
     */
    fun getProcessName(): String = processNameCache.getOrCreate {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            var processName: String? = null
            var bufferedReader: BufferedReader? = null
            try {
                val myPid = Process.myPid()
                bufferedReader = BufferedReader(FileReader("/proc/$myPid/cmdline"))
                val readLine = bufferedReader.readLine()
                processName = readLine
                if (!readLine.isNullish()) {
                    var startIndex = 0
                    var endIndex = readLine.length - 1
                    var findCharacter = false
                    // Trims every char <= ' ', such as the NUL bytes that end cmdline, from both
                    // ends: the first phase advances startIndex past leading blanks, then each
                    // later pass tests the char at endIndex and steps it back. For "ab\0\0": i=0
                    // finds 'a', i=1 and i=2 move endIndex from 3 to 1, i=3 sees 'b' and breaks,
                    // giving "ab".
                    loop@ for (i in startIndex..endIndex) {
                        val blankChar = readLine[if (findCharacter) endIndex else i] <= ' '
                        if (!findCharacter) {
                            if (!blankChar) {
                                findCharacter = true
                            } else {
                                startIndex++
                            }
                        } else {
                            if (!blankChar) {
                                break@loop
                            }
                            endIndex--
                        }
                    }
                    // An all-blank line ends with startIndex equal to its length and gives an
                    // empty name.
                    processName = readLine.subSequence(startIndex, endIndex + 1).toString()
                }
            } catch (e: Throwable) {
                LogHolder.logger.logException("getCurrentProcessName", e, "获取进程名称失败")
            } finally {
                IOUtils.closeQuietly(bufferedReader, msg = "getCurrentProcessName")
            }
            processName
        }
    } ?: ""
}
