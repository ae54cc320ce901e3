package app.core.shell.exec

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

//用流的方式
fun execPndCommand2(command: String): String {
    try {
        val process = Runtime.getRuntime().exec(command)
        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

        // Output is read only after the process exits. An IOException returns an empty string.
        process.waitFor()
        val output = bufferedReader.readText()
        // Trimming drops the trailing newline most commands print.
        return output.trim()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}
