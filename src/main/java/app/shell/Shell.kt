/*
 * Runs a command with Runtime.exec, which splits on whitespace without a shell, and returns its
 * trimmed standard output, or an empty string on IOException.
 */
package app.shell

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

fun runCommand(execute: String): String {
    var result = ""
    try {
        val process = Runtime.getRuntime().exec(execute)
        // Stderr is read and discarded on its own thread so a full error pipe cannot stall the
        // process.
        Thread { process.errorStream.use { it.readBytes() } }.start()
        val inputStream = process.inputStream
        val reader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(reader)
        // Output is drained before waiting so a full pipe cannot block the process
        result = bufferedReader.use { it.readText() }
        process.waitFor()
        process.outputStream.close()
        result = result.trim()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return result
}
