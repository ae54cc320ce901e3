/*
 * Logs a video compression result, then on a background task probes the original and compressed
 * files and reports their properties, with the error text and compression flag, as one
 * "video_compress" event to APM storage. readVideoInfo fills a VideoMetadata:
 * MediaMetadataRetriever supplies width, height, duration and mime, the file length gives size,
 * and MediaExtractor track mime types give the codecs. A failure partway leaves the remaining
 * fields at their defaults, and both readers are released afterwards.
 */
package app.video

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import java.io.File
import java.util.Locale
import app.moment.publish.MomentPublishManager
import app.apm.ApmSdk
import app.task3.Threads

object VideoCompressTracker {

    private val tag = VideoCompressTracker::class.java.simpleName

    /**
     * Every field starts as "unknown" or 0, so a missing path or a failed read still yields a
     * complete report.
     */
    class VideoMetadata(
        var width: String = "unknown",
        var height: String = "unknown",
        var aCodec: String = "unknown",
        var vCodec: String = "unknown",
        var duration: String = "unknown",
        var mime: String = "unknown",
        var audioCodec: String = "unknown",
        var videoCodec: String = "unknown",
        var size: Long = 0L,
    )

    /**
     * v and o are the original and compressed paths; a null or nonexistent path reports default
     * values. Only the log call runs on the calling thread.
     */
    fun trackCompress(error: String, v: String?, o: String?, isCompress: Boolean) {
        MomentPublishManager.momentPublishLogger.i(
            tag,
            "trackVideoCompress :: result = $error, originVideo = $v, compressedVideo = $o, isCompressed = $isCompress"
        )
        Threads.runInBackground {
            val vo = readVideoInfo(v)
            val oo = readVideoInfo(o)
            ApmSdk.getStorage().report(
                "video_compress",
                hashMapOf(
                    "width" to vo.width,
                    "height" to vo.height,
                    "size" to "${vo.size}",
                    "mime" to vo.mime,
                    "video_codec" to vo.videoCodec,
                    "audio_codec" to vo.audioCodec,
                    "duration" to vo.duration,
                    "width_compressed" to oo.width,
                    "height_compressed" to oo.height,
                    "size_compressed" to "${oo.size}",
                    "mime_compressed" to oo.mime,
                    "video_codec_compressed" to oo.videoCodec,
                    "audio_codec_compressed" to oo.audioCodec,
                    "duration_compressed" to oo.duration,
                    // the error text is cut to at most 100 characters
                    "error" to if (error.length > 100) error.substring(0, 100) else error,
                    "is_compressed" to isCompress.toString()
                )
            )
        }
    }

    private fun readVideoInfo(path: String?): VideoMetadata {
        val metaData = VideoMetadata()
        // A null path or missing file returns the defaults without creating any reader.
        path?.takeIf { File(it).exists() } ?: return metaData
        var mmd: MediaMetadataRetriever? = null
        var mex: MediaExtractor? = null
        try {
            val startTime = System.currentTimeMillis()

            mmd = MediaMetadataRetriever()
            mmd.setDataSource(path)
            // blank or missing values fall back to "unknown"
            metaData.width = mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.takeIf { it.isNotBlank() } ?: "unknown"
            metaData.height = mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.takeIf { it.isNotBlank() } ?: "unknown"
            metaData.duration = mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.takeIf { it.isNotBlank() } ?: "unknown"
            metaData.mime = mmd.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                ?.takeIf { it.isNotBlank() } ?: "unknown"
            val file = File(path).takeIf { it.exists() }
            metaData.size = file?.length() ?: 0L
            mex = MediaExtractor()
            mex.setDataSource(path)
            
            val trackCount = mex.trackCount
            // Tracks are classified by substring of their mime type, e.g. "video/avc" sets
            // videoCodec and "audio/mp4a-latm" sets audioCodec; other tracks are ignored, and if
            // several match, the last one wins.
            for (i in 0 until trackCount) {
                val mf = mex.getTrackFormat(i)
                val track = mf.getString(MediaFormat.KEY_MIME)
                MomentPublishManager.momentPublishLogger.v(tag, "decodeVideoInfo :: track#$i = $track")
                if (track?.lowercase(Locale.ROOT)?.contains("video") == true) {
                    metaData.videoCodec = track
                } else if (track?.lowercase(Locale.ROOT)?.contains("audio") == true) {
                    metaData.audioCodec = track
                }
            }
            MomentPublishManager.momentPublishLogger.v(tag, "decodeVideoInfo :: cost = ${System.currentTimeMillis() - startTime}")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each release is wrapped separately, so a failing release neither skips the other
            // reader's release nor replaces the returned metadata.
            runCatching { mmd?.release() }
            runCatching { mex?.release() }
        }
        return metaData
    }
}
