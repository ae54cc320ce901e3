package app.core.msg.utils

import android.widget.ImageView
import app.image2.ImageLoader
import java.io.File

/**
 * Images of a message that stand on this device (a file path, a file:// or an asset address), shown
 * from there instead of the network.
 */
class LocalImageManager private constructor() {

    fun hasImage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (url.startsWith("file://") || url.startsWith("file:///android_asset/")) return true
        return url.startsWith("/") && File(url).exists()
    }

    fun display(view: ImageView?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        if (url.startsWith("/")) {
            ImageLoader.loadFile(view, File(url))
        } else {
            ImageLoader.loadImage(view, url)
        }
    }

    companion object {
        private val instance = LocalImageManager()

        @JvmStatic
        fun getInstance(): LocalImageManager = instance
    }
}
