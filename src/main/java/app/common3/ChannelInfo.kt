package app.common3

/** The distribution channel, as ChannelManager reads it. */
object ChannelInfo {
    @JvmStatic
    fun getChannel(): String = ChannelManager.getChannel()
}
