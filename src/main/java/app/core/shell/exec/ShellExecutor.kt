package app.core.shell.exec

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

//用流的方式
fun execPndCommand2(command: String): String {
    try {
        val process = Runtime.getRuntime().exec(command)
        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

        // Output is read before waiting for the process to exit. An IOException returns an empty string.
        try {
            val output = bufferedReader.readText()
            process.waitFor()
            // Trimming drops the trailing newline most commands print.
            return output.trim()
        } finally {
            bufferedReader.close()
            process.destroy()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}
