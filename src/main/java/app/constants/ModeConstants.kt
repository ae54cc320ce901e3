/*
 * Exposes four integer mode values as compile-time constants, each also returned by a getter.
 */
package app.constants

object ModeConstants {
    const val MODE_3 = 3
    const val MODE_4 = 4
    const val MODE_8 = 8
    const val MODE_9 = 9

    fun getMode3(): Int = MODE_3
    fun getMode4(): Int = MODE_4
    fun getMode8(): Int = MODE_8
    fun getMode9(): Int = MODE_9
}
