// Stand-in for the FaceUnity beauty renderer (vendor SDK not on Maven Central): no face tracking and
// no beauty effect; a camera frame's texture is drawn as it comes, and the beauty panel's settings
// are kept.
package com.faceunity

import android.content.Context
import com.faceunity.entity.Filter

class FURenderer private constructor(private val debugListener: OnFUDebugListener?,
                                     private val trackingListener: OnTrackingStatusChangedListener?) : OnFUControlListener {

    interface OnFUDebugListener {
        fun onFpsChange(fps: Double, renderTime: Double)
    }

    interface OnTrackingStatusChangedListener {
        fun onTrackingStatusChanged(status: Int)
    }

    class Builder(context: Context) {
        private var debugListener: OnFUDebugListener? = null
        private var trackingListener: OnTrackingStatusChangedListener? = null

        fun maxFaces(count: Int) = this
        fun inputTextureType(type: Int) = this
        fun createEGLContext(create: Boolean) = this
        fun needReadBackImage(readBack: Boolean) = this
        fun defaultEffect(effect: Any?) = this
        fun setOnFUDebugListener(listener: OnFUDebugListener?) = apply { debugListener = listener }
        fun setOnTrackingStatusChangedListener(listener: OnTrackingStatusChangedListener?) = apply { trackingListener = listener }
        fun build() = FURenderer(debugListener, trackingListener)
    }

    /** The beauty panel's settings, by name. */
    val levels = HashMap<String, Float>()
    var filter: Filter? = null
        private set
    private var surfaceReady = false

    fun onSurfaceCreated() {
        surfaceReady = true
        trackingListener?.onTrackingStatusChanged(0)
    }

    fun onSurfaceDestroyed() {
        surfaceReady = false
    }

    fun onCameraChange(cameraType: Int, orientation: Int) {
    }

    fun setTrackOrientation(orientation: Int) {
    }

    /** Draws the camera's texture unchanged: the texture to show, 0 before the surface is ready. */
    fun onDrawFrame(nv21: ByteArray?, textureId: Int, width: Int, height: Int): Int = if (surfaceReady) textureId else 0

    /** With no texture there is nothing to draw. */
    fun onDrawFrame(nv21: ByteArray?, width: Int, height: Int): Int = 0

    override fun onFilterNameSelected(filterName: Filter?) {
        filter = filterName
    }

    override fun onFilterLevelSelected(level: Float) { levels["filter_level"] = level }
    /** The makeup items put on, none for null. */
    var makeupItems: List<String> = emptyList()
        private set
    override fun onBatchMakeupSelected(makeupItems: List<String>?) { this.makeupItems = makeupItems ?: emptyList() }
    override fun onMakeupOverallLevelChanged(level: Float) { levels["makeup_level"] = level }
    override fun onHeavyBlurSelected(level: Float) { levels["heavy_blur"] = level }
    override fun onBlurLevelSelected(level: Float) { levels["blur_level"] = level }
    override fun onColorLevelSelected(level: Float) { levels["color_level"] = level }
    override fun onFaceShapeSelected(level: Float) { levels["face_shape"] = level }
    override fun onEyeEnlargeSelected(level: Float) { levels["eye_enlarging"] = level }
    override fun onCheekThinningSelected(level: Float) { levels["cheek_thinning"] = level }
    override fun onIntensityChinSelected(level: Float) { levels["intensity_chin"] = level }
    override fun onIntensityForeheadSelected(level: Float) { levels["intensity_forehead"] = level }
}
