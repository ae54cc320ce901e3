/*
 * Right-pads any value's text, with null as empty, to a minimum width.
 */
package app.device3

fun Any?.padEnd(length: Int): String {
    return if (length > 0) {
        String.format("%-${length}s", this?.toString() ?: "")
    } else {
        this?.toString() ?: ""
    }
}
