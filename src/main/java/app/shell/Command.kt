/*
 * Runs a command through runCommand, and a null command yields an empty string.
 */
package app.shell

fun execCommand(command: String?): String {
    val message = "exe :: command = $command"
    return command?.run { runCommand(this) }.orEmpty()
}
