/*
 * Sends game log lines to a LogWriter service. logTagged puts the tag in front of the message,
 * logMessage drops the line unless isSave is true, and logInfo writes it under a fixed tag.
 */
package app.misanix.log

import android.util.Log
import app.logging.LogManager
import app.logging.sink.LogWriter

object WebGameLogger {
    val isDebug = false

    fun logTagged(
        tag: String,
        msg: String,
        isSave: Boolean = false
    ) {
        logMessage("$tag: $msg", isSave)
    }

    fun logMessage(
        msg: String,
        isSave: Boolean = false
    ) {
        // With the default isSave = false, nothing is written.
        if (!shouldLog(isSave)) return
        logInfo("TTWebGameLog", msg)
    }

    fun logInfo(
        tag: String,
        msg: String
    ) {
        val logWriter = LogManager.getService(LogWriter::class.java)
        if (logWriter != null) {
            logWriter.i(tag, msg)
        } else if (isDebug) {
            Log.i("TTWebGameLog", msg)
        }
    }

    fun shouldLog(isSave: Boolean): Boolean {
        return isSave
    }
}
