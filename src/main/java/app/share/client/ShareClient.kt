package app.share.client

import android.content.Context

/**
 * 分享客户端：持有应用上下文与开放平台 appId。
 */
class ShareClient private constructor(
    val context: Context,
    val appId: String,
) {
    companion object {
        @JvmStatic
        fun create(context: Context, appId: String): ShareClient =
            ShareClient(context.applicationContext ?: context, appId)
    }
}
