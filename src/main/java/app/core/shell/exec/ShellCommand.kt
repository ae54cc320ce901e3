/*
 * Runs a command through execPndCommand2, returning an empty string for null.
 */
package app.core.shell.exec

fun execCommand(command: String?): String {
    val logMessage = "exe :: command = $command"
    return command?.let {
        execPndCommand2(it)
    } ?: ""
}
