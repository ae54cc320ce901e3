package frame

import cameraformat.FrameFormat
import facing.CameraFacing

/**
 * One captured camera frame as a CameraController hands it to its FrameListener: the pixel bytes
 * in [format], their size, the rotation to apply and the capture time. The camera's analyzer also
 * marks which lens took it and whether it is an overlay picture rather than a camera image; the
 * renderer binds the camera's OES texture to it before drawing ([textureId], [isOesTexture]).
 */
class Frame(
    val index: Int,
    val timestamp: Long,
    val width: Int,
    val height: Int,
    val bytes: ByteArray,
    val rotation: Int,
    val format: FrameFormat,
    val facing: CameraFacing = CameraFacing.FRONT,
    val isOverlay: Boolean = false
) {
    /** The GL texture that holds this frame's image, 0 until the renderer binds one. */
    var textureId: Int = 0
        private set

    /** True once the frame has been bound to the camera's OES texture. */
    val isOesTexture: Boolean
        get() = textureId > 0

    /** Set when the frame's data must no longer be processed. */
    @Volatile
    var released: Boolean = false

    fun bindOesTexId(texId: Int) {
        textureId = texId
    }

    /** A copy with its own pixel bytes, so a listener can keep it after the camera moves on. */
    fun copy(): Frame {
        return Frame(index, timestamp, width, height, bytes.copyOf(), rotation, format, facing, isOverlay).also {
            it.textureId = textureId
            it.released = released
        }
    }
}
