package frame

import cameraformat.FrameFormat

/**
 * One captured camera frame as a CameraController hands it to its FrameListener: the pixel bytes
 * in [format], their size, the rotation to apply and the capture time.
 */
class Frame(
    val index: Int,
    val timestamp: Long,
    val width: Int,
    val height: Int,
    val bytes: ByteArray,
    val rotation: Int,
    val format: FrameFormat
)
