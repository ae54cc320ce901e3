/*
 * Data class holding a uid, volume, vad and optional channel id, defaulting to zeros and null.
 */
package app.media

data class AudioVolumeInfo (
    var uid: Int = 0,
    var volume: Int = 0,
    var vad: Int = 0,
    var channelId: String? = null
)
