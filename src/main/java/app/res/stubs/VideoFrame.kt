/*
 * Holds one video frame's raw bytes with its index, timestamp, size, rotation and format.
 */
package app.res.stubs

import java.nio.ByteBuffer
import app.rtc.types.VideoFormat

open class VideoFrame(
    val index: Int,
    val timestamp: Long,
    val width: Int,
    val height: Int,
    val bytes: ByteArray,
    val rotation: Int,
    val format: VideoFormat
) {

    /**
     * Built on first access; wrap shares bytes, so a write to either shows in both.
     */
    val lazyBuffer: Lazy<ByteBuffer> = lazy { ByteBuffer.wrap(bytes) }

    override fun toString(): String {
        return "VideoFrame(index = $index, ts = $timestamp, bytes = ${bytes.size}, size = ${width}x$height, rotation = $rotation, format = $format)"
    }

}
