package cameraformat

/**
 * Pixel layout of a camera frame's bytes.
 */
enum class FrameFormat {
    NV21,
    ARGB32
}
