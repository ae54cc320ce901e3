/*
 * Data class holding an optional channel name and token plus a uid defaulting to zero.
 */
package app.media

data class ChannelMediaInfo (
    var channelName: String? = null,
    var token: String? = null,
    var uid: Int = 0
)
