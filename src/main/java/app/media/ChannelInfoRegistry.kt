/*
 * Keeps channel media info keyed by channel id, alongside a current entry that putInfo never
 * touches.
 */
package app.media

class ChannelInfoRegistry {
    private val infoMap = HashMap<String, ChannelMediaInfo>()
    var currentInfo: ChannelMediaInfo? = null

    fun putInfo(channelId: String?, info: ChannelMediaInfo?) {
        // A null id or null info is silently ignored, and a repeated id replaces the earlier
        // entry.
        if (channelId != null && info != null) {
            infoMap[channelId] = info
        }
    }
}
