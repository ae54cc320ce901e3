package app.image2

/**
 * Shape applied to a loaded picture: NONE keeps it, CIRCLE crops a circle, ROUND rounds the corners.
 */
enum class ImageTransform {
    NONE,
    CIRCLE,
    ROUND,
}
