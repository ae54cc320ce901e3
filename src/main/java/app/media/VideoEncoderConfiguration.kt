/*
 * Bundles video encoder settings as mutable data-class fields whose defaults are 640 by 480
 * dimensions, 15 frames per second, bitrate 0 and mirror mode 0.
 */
package app.media

data class VideoEncoderConfiguration (
    var dimensions : VideoDimensions = VideoDimensions(),
    var frameRate : Int = 15,
    var bitrate : Int = 0,
    var orientationMode : OrientationMode  = OrientationMode.ORIENTATION_MODE_ADAPTIVE,
    var mirrorMode : Int = 0
){
    /**
     * Three orientation modes; the outer class defaults to ORIENTATION_MODE_ADAPTIVE.
     */
    enum class OrientationMode {
        ORIENTATION_MODE_ADAPTIVE,
        ORIENTATION_MODE_FIXED_LANDSCAPE,
        ORIENTATION_MODE_FIXED_PORTRAIT,
    }

    data class VideoDimensions (
        var width : Int = 640,
        var height : Int = 480
    )
}
