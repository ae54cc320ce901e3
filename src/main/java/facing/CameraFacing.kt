package facing

/**
 * Which camera a capture uses.
 */
enum class CameraFacing {
    FRONT,
    BACK
}
