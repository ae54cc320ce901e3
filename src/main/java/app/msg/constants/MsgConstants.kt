/*
 * Holds a single shared integer constant named VERSION.
 */
package app.msg.constants

object MsgConstants {
    val VERSION = 207
}
