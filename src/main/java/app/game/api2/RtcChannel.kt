/*
 * Declares an interface whose implementers expose their channel identifier as a String.
 */
package app.game.api2

interface RtcChannel {

    fun channelId(): String
}
