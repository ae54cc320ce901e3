package app.dranolor.mic

import android.content.Context
import android.net.Uri
import wechat.util.ImageUtil

/**
 * Resolves a picked media Uri to a file path (through ImageUtil.getPath); a null Uri gives null.
 */
class MediaFileUtils private constructor(private val context: Context?) {

    fun resolvePath(uri: Uri?): String? {
        if (uri == null) return null
        return ImageUtil.getPath(context, uri)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): MediaFileUtils = MediaFileUtils(context)
    }
}
