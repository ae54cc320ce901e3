/*
 * Holds one raw video frame: its pixel bytes plus index, timestamp, size, rotation and format.
 */
package app.rtc.event.dispatch

import app.rtc.types.VideoFormat
import java.nio.ByteBuffer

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
     * This is a Lazy, so read its value, and it wraps the same bytes array rather than copying it.
     */
    @JvmField
    val buffer = lazy { ByteBuffer.wrap(bytes) }

    override fun toString(): String {
        return "VideoFrame(index = $index, ts = $timestamp, bytes = ${bytes.size}, size = ${width}x${height}, rotation = $rotation, format = $format)"
    }
}
