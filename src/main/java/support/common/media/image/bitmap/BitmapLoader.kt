package support.common.media.image.bitmap

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.task3.Threads

/**
 * Loads a still picture of a video (its first frame) off the main thread and hands it back on
 * the main thread; null when the video cannot be read.
 */
object BitmapLoader {

    @JvmStatic
    fun loadBitmap(videoPath: String, callback: (Bitmap?) -> Unit) {
        Threads.runInBackground {
            val bitmap = try {
                val retriever = MediaMetadataRetriever()
                try {
                    if (videoPath.startsWith("http")) {
                        retriever.setDataSource(videoPath, HashMap())
                    } else {
                        retriever.setDataSource(videoPath)
                    }
                    retriever.getFrameAtTime(0)
                } finally {
                    retriever.release()
                }
            } catch (e: Exception) {
                null
            }
            Threads.runOnMainDelayed(0) { callback(bitmap) }
        }
    }
}
