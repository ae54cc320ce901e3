/*
 * compress copies encoded samples straight from a MediaExtractor into a MediaMuxer. It selects
 * every audio and video track and maps each extractor track index to the muxer track it added. It
 * then reads one sample at a time until the extractor runs out. Progress is each sample's time
 * divided by the duration from durationUs. The single instance from getInstance uses its context
 * only to find the cache directory.
 */
package engine

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import java.io.File
import java.nio.ByteBuffer

/**
 * Video compression engine (small working replacement): remuxes the input's audio and video tracks
 * into an mp4 under outputDir without re-encoding, reporting progress from 0 to 1. The size and
 * bitrate limits are accepted but not applied. Returns the output path, or null on failure.
 */
class VideoCompressEngine private constructor(private val context: Context) {

    @SuppressLint("WrongConstant")
    fun compress(
        input: String?,
        outputDir: String?,
        maxWidth: Int,
        maxHeight: Int,
        videoBitRate: Int,
        progress: ((Float) -> Unit)? = null
    ): String? {
        if (input.isNullOrBlank()) return null
        // A blank outputDir falls back to the app's cache directory; a directory that can't be
        // created gives null.
        val dir = File(if (outputDir.isNullOrBlank()) context.cacheDir.path else outputDir)
        if (!dir.exists() && !dir.mkdirs()) return null
        val output = File(dir, "compress_" + System.currentTimeMillis() + ".mp4")
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        return try {
            extractor.setDataSource(input)
            muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val trackMap = HashMap<Int, Int>()
            // The sample buffer starts at 1 MiB and grows to the largest declared max input size.
            // readSampleData throws on a sample that doesn't fit, which ends in the catch.
            var maxInput = 1024 * 1024
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                    extractor.selectTrack(i)
                    trackMap[i] = muxer.addTrack(format)
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInput = maxOf(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                    }
                }
            }
            // With no audio or video track the muxer is never started, so the empty file is
            // deleted; finally still releases both objects.
            if (trackMap.isEmpty()) {
                output.delete()
                return null
            }
            val durationUs = durationUs(input)
            muxer.start()
            val buffer = ByteBuffer.allocate(maxInput)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val track = trackMap[extractor.sampleTrackIndex]
                if (track != null) {
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                    muxer.writeSampleData(track, buffer, info)
                    // Example: a duration of 10000 ms is 10,000,000 µs, so a sample at 2,500,000
                    // µs reports 0.25. With no known duration, only the final 1 is reported.
                    if (durationUs > 0) progress?.invoke((extractor.sampleTime.toFloat() / durationUs).coerceIn(0f, 1f))
                }
                extractor.advance()
            }
            muxer.stop()
            progress?.invoke(1f)
            output.absolutePath
        } catch (e: Exception) {
            // Any failure, including one in stop, deletes the partial file and returns null.
            output.delete()
            null
        } finally {
            extractor.release()
            try {
                muxer?.release()
            } catch (ignored: Exception) {
            }
        }
    }

    private fun durationUs(input: String): Long {
        val retriever = MediaMetadataRetriever()
        // METADATA_KEY_DURATION is in milliseconds; a missing or unparsable value gives 0, which
        // turns off progress for each sample.
        return try {
            retriever.setDataSource(input)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) * 1000
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    companion object {
        @Volatile
        private var instance: VideoCompressEngine? = null

        @JvmStatic
        fun getInstance(context: Context): VideoCompressEngine {
            // Double-checked locking: the volatile field lets later calls skip the lock, and only
            // the first context passed is kept.
            return instance ?: synchronized(this) {
                instance ?: VideoCompressEngine(context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}
