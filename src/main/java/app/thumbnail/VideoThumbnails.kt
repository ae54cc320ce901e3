/*
 * Extracts an early frame of a local or remote video as a bitmap and shrinks it so neither side
 * exceeds 512 pixels. Extraction and scaling run on a background thread. The bitmap, or null on
 * any failure, is then passed to the callback through the main-thread scheduler.
 */
package app.thumbnail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.common.util.isNullish
import app.logging.LogManager
import app.task3.Threads
import java.util.HashMap

/**
 * 获取视频的缩略图
 */
object VideoThumbnails {
    private val TAG = VideoThumbnails::class.java.simpleName

    fun getVideoThumbnail(url: String?, callback: (Bitmap?) -> Unit) {
        LogManager.getLogger().i(TAG, "getVideoThumbnail :: url = $url")
        Threads.runInBackground {
            val bitmap = getVideoThumbnailInternal(url)
            Threads.runOnMainDelayed {
                callback(bitmap)
            }
        }
    }

    private fun getVideoThumbnailInternal(url: String?): Bitmap? {
        // Null or nullish urls return null before any MediaMetadataRetriever is created.
        if (url == null || url.isNullish()) {
            LogManager.getLogger().e(TAG, "getVideoThumbnailInternal :: url is empty")
            return null
        }
        LogManager.getLogger().i(TAG, "getVideoThumbnailInternal :: url = $url")
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        // IllegalArgumentException is a RuntimeException, so its catch has to come first to be
        // logged on its own; either way the result is null.
        try {
            // Urls starting with http use the overload that takes request headers, here an empty
            // map; anything else is treated as a local path.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, HashMap())
            } else {
                retriever.setDataSource(url)
            }
            bitmap = retriever.getFrameAtTime(0)
        } catch (ex: IllegalArgumentException) {
            LogManager.getLogger().e(TAG, "getVideoThumbnailInternal :: IllegalArgumentException = ${ex.message}")
            return null
        } catch (ex: RuntimeException) {
            LogManager.getLogger().e(TAG, "getVideoThumbnailInternal :: RuntimeException = ${ex.message}")
            return null
        } finally {
            // Release failures are swallowed so they cannot replace the return value or an
            // exception already thrown.
            try {
                retriever.release()
            } catch (ex: RuntimeException) {
            }
        }
        if (bitmap == null) {
            LogManager.getLogger().e(TAG, "getVideoThumbnailInternal :: bitmap is null")
            return null
        }

        val w = bitmap.width
        val h = bitmap.height

        val max = maxOf(w, h)
        // Example: a 1920x1080 frame gives scale 512/1920, about 0.267, so it becomes 512x288.
        // Frames whose longest side is at most 512 are returned unchanged.
        if (max > 512) {
            LogManager.getLogger().v(TAG, "getVideoThumbnailInternal :: scale down bitmap to 512")
            val scale = 512f / max.toFloat()
            val width = Math.round(w * scale)
            val height = Math.round(scale * h)
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            // The full-size bitmap is recycled once the scaled copy exists, freeing its pixel
            // memory.
            bitmap.recycle()
            bitmap = scaledBitmap
        }
        return bitmap
    }
}
