/*
 * The channel is read lazily on the first getChannel call and cached in mChannel, so later calls
 * and every store check reuse it. A failed lookup or a missing key caches an empty string, which
 * then matches no store. The store checks compare without regard to case, so "HUAWEI" and "huawei"
 * both count.
 */
package app.common3

import android.content.pm.PackageManager

/**
 * The app's distribution channel, read once from the application's "CHANNEL" meta-data
 * (empty when the manifest names none), with the store checks its callers make.
 */
object ChannelManager {

    private var mChannel: String? = null

    @JvmStatic
    fun getChannel(): String {
        // An empty cached string is non-null, so the lookup is not repeated after a failure.
        mChannel?.let { return it }
        val channel = try {
            val context = AppGlobals.appContext
            // Without GET_META_DATA the metaData bundle is not filled; toString turns a numeric
            // value such as 123 into "123".
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("CHANNEL")?.toString()
        } catch (e: Exception) {
            null
        } ?: ""
        mChannel = channel
        return channel
    }

    @get:JvmName("channelValue")
    val channel: String get() = getChannel()

    @get:JvmName("instanceValue")
    val instance: ChannelManager get() = this

    @JvmStatic
    fun getInstance(): ChannelManager = this

    @get:JvmName("isHuaweiChannelValue")
    val isHuaweiChannel: Boolean get() = isHuaweiChannel()

    @JvmStatic
    fun isHuaweiChannel(): Boolean = getChannel().equals("huawei", true)

    @get:JvmName("isHonorChannelValue")
    val isHonorChannel: Boolean get() = isHonorChannel()

    @JvmStatic
    fun isHonorChannel(): Boolean = getChannel().equals("honor", true)

    @get:JvmName("isOppoChannelValue")
    val isOppoChannel: Boolean get() = isOppoChannel()

    @JvmStatic
    fun isOppoChannel(): Boolean = getChannel().equals("oppo", true)

    @get:JvmName("isVivoChannelValue")
    val isVivoChannel: Boolean get() = isVivoChannel()

    @JvmStatic
    fun isVivoChannel(): Boolean = getChannel().equals("vivo", true)
}
