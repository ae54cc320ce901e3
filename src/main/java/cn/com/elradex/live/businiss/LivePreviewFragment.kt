/*
 * Shows a full-screen camera preview with live face beautification and saves the chosen beauty
 * settings when the start button is pressed. Camera frames reach onDrawFrame through
 * CameraRenderer, which is built in onViewCreated with this fragment as its status listener; each
 * frame is passed on to the face renderer built in createFaceRenderer. The accelerometer sets the
 * face-tracking orientation from how the device is held. onResume and onPause set up and tear down
 * the camera and sensor together, so the camera is opened again on every resume.
 */
package cn.com.elradex.live.businiss

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.businiss.databinding.LiveFragmentPreviewBinding
import com.faceunity.FURenderer
import com.faceunity.faceunitylibrary.R
import com.faceunity.fulivedemo.entity.BeautyParameterModel
import com.faceunity.fulivedemo.renderer.CameraRenderer
import com.faceunity.fulivedemo.utils.NotchInScreenUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.containers.BaseFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.storage2.StorageManager
import app.log6.LogUtil as LogHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.util.MainHandler
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs

class LivePreviewFragment : BaseFragment(), SensorEventListener, CameraRenderer.OnRendererStatusListener,
    FURenderer.OnFUDebugListener, FURenderer.OnTrackingStatusChangedListener {
    private var binding: LiveFragmentPreviewBinding? = null
    /**
     * Reused copy target for NV21 frames; only touched when directDraw is false.
     */
    private var frameBuffer: ByteArray? = null
    private var faceRenderer: FURenderer? = null
    private var cameraRenderer: CameraRenderer? = null
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private val TAG: String = LivePreviewFragment::class.java.simpleName

    // When true, the camera texture and its NV21 bytes are handed to the renderer together;
    // otherwise the bytes are copied into a reusable buffer and rendered on their own.
    private val directDraw = true

    init {
        Runnable { }
    }

    /**
     * Tracks up to four faces and creates no EGL context of its own, so its GL calls have to run
     * on the preview surface's render thread, which the surface callbacks and queueEvent calls
     * below provide. This fragment gets its debug and tracking-status callbacks.
     */
    fun createFaceRenderer(): FURenderer {
        return FURenderer.Builder(requireContext()).maxFaces(4).inputTextureType(1).createEGLContext(false)
            .needReadBackImage(false).defaultEffect(null).setOnFUDebugListener(this)
            .setOnTrackingStatusChangedListener(this).build()
    }

    /**
     * Clears the full-screen window flag on notched screens and keeps the screen on while the
     * preview is shown, both before the base class attaches.
     */
    override fun onAttach(context: Context) {
        if (NotchInScreenUtil.hasNotch(context)) {
            activity?.window?.clearFlags(1024)
        }
        activity?.window?.addFlags(128)
        super.onAttach(context)
    }

    override fun onCameraChange(cameraType: Int, orientation: Int) {
        faceRenderer?.onCameraChange(cameraType, orientation)
    }

    override fun onFpsChange(fps: Double, renderTime: Double) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is cleared in onDestroyView, so a recreated view is inflated again.
        if (binding == null) {
            binding = LiveFragmentPreviewBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    /**
     * After this every binding?. call is a no-op until the view is inflated again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns whatever the face renderer's onDrawFrame returns, or 0 when the face renderer is
     * null, or when bytes are null on the copy path.
     */
    override fun onDrawFrame(
        nv21Bytes: ByteArray?,
        textureId: Int,
        width: Int,
        height: Int,
        matrix: FloatArray?,
        timestamp: Long
    ): Int {
        var result = 0
        if (directDraw) {
            result = faceRenderer?.onDrawFrame(nv21Bytes, textureId, width, height) ?: 0
        } else if (nv21Bytes != null) {
            // Reallocates only when the frame size changes: a 1280x720 NV21 frame is 1280*720*1.5
            // = 1382400 bytes, and that buffer is reused until the size differs.
            if (frameBuffer == null || frameBuffer?.size != nv21Bytes.size) {
                frameBuffer = ByteArray(nv21Bytes.size)
            }
            System.arraycopy(nv21Bytes, 0, frameBuffer, 0, nv21Bytes.size)
            result = faceRenderer?.onDrawFrame(frameBuffer, width, height) ?: 0
        }
        return result
    }

    /**
     * Pauses and then destroys the camera renderer, so onResume must create it again before
     * resuming it.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
        cameraRenderer?.onPause()
        cameraRenderer?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        cameraRenderer?.onCreate()
        cameraRenderer?.onResume()
        // Delay value 3 is SensorManager.SENSOR_DELAY_NORMAL.
        sensorManager?.registerListener(this, accelerometer, 3)
        binding?.beautyControlView?.onResume()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event!!.sensor.type == 1) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // Ignores readings where neither x nor y exceeds 3, such as a phone lying flat, so the
            // last orientation is kept. Example: x=9.8, y=0.5 gives 0; x=1, y=-5 gives 270.
            if (abs(x) > 3 || abs(y) > 3) {
                if (abs(x) > abs(y)) {
                    faceRenderer?.setTrackOrientation(if (x > 0) 0 else 180)
                } else {
                    faceRenderer?.setTrackOrientation(if (y > 0) 90 else 270)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        faceRenderer?.onSurfaceCreated()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
    }

    override fun onSurfaceDestroy() {
        faceRenderer?.onSurfaceDestroyed()
    }

    override fun onTrackingStatusChanged(status: Int) {
    }

    /**
     * Runs once per view: sizes the GL surface to the screen, wires the camera and face renderers,
     * then installs the touch and click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenWidth = ScreenMetrics.screenWidth
        screenHeight = ScreenMetrics.getScreenHeight()
        binding?.livePreviewSurface?.layoutParams?.height = screenHeight
        binding?.livePreviewSurface?.layoutParams?.width = screenWidth
        binding?.livePreviewSurface?.setEGLContextClientVersion(2)
        val renderer = CameraRenderer(activity, binding?.livePreviewSurface, this)
        cameraRenderer = renderer
        binding?.livePreviewSurface?.setRenderer(renderer)
        // Render mode 0 is RENDERMODE_WHEN_DIRTY, so frames are drawn only when a render is
        // requested.
        binding?.livePreviewSurface?.setRenderMode(0)
        sensorManager = context?.getSystemService("sensor") as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(1)
        faceRenderer = createFaceRenderer()
        binding?.beautyControlView?.setOnFUControlListener(faceRenderer)
        // Consumes clicks on the beauty panel so they do not reach the views below it
        binding?.beautyControlView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(clickedView: View?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        })
        binding?.beautyControlView?.hideBottomLayoutAnimator()
        // While a finger is down on the beauty panel, it is dimmed and the face renderer's GL
        // resources are released; on lift they are recreated. Both steps are queued onto the GL
        // thread, and returning true consumes the event.
        binding?.beautyControlView?.setOnTouchStateListener { touchedView, motionEvent ->
            val action = motionEvent?.action
            if (action != null && action == 0) {
                LogHelper.getLogger().i(TAG, "fuBaseBottom OnTouchStateListener ACTION_DOWN")
                touchedView?.alpha = 0.7f
                binding?.livePreviewSurface?.queueEvent { faceRenderer?.onSurfaceDestroyed() }
            } else if (action != null && action == 1) {
                LogHelper.getLogger().i(TAG, "fuBaseBottom OnTouchStateListener ACTION_UP")
                touchedView?.alpha = 1.0f
                binding?.livePreviewSurface?.queueEvent { faceRenderer?.onSurfaceCreated() }
            }
            true
        }
        // A lift on the preview while the beauty panel has a height hides the panel and, 150 ms
        // later, makes the beauty button layout visible again. A single-finger press asks the
        // camera to focus at the raw screen point and consumes the event; anything else falls
        // through.
        binding?.livePreviewSurface?.setOnTouchListener { _, motionEvent ->
            val height = binding?.beautyControlView?.height ?: 0
            if (height > 0 && motionEvent.action == 1) {
                binding?.beautyControlView?.hideBottomLayoutAnimator()
                binding?.liveLayoutBeauty?.postDelayed({
                    binding?.liveLayoutBeauty?.visibility = 0
                }, 150L)
            }
            if (motionEvent.pointerCount == 1 && motionEvent.action == 0) {
                cameraRenderer?.handleFocus(motionEvent.rawX, motionEvent.rawY)
                true
            } else {
                false
            }
        }
        binding?.liveBtnBeauty?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(clickedView: View?) {
                // Shows the beauty panel and removes the button layout (visibility 8 is GONE)
                // until a tap on the preview brings it back.
                binding?.beautyControlView?.showBottomLayoutAnimator()
                binding?.liveLayoutBeauty?.visibility = 8
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        })
        // Saves the current beauty parameters and filter before going on
        binding?.liveBtnStart?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(clickedView: View?) {
                val blurLevel = BeautyParameterModel.getValue(R.id.beauty_box_blur_level)
                StorageManager.getInstance().putFloat("blur_level", blurLevel)
                val cheekThinning = BeautyParameterModel.getValue(R.id.beauty_box_cheek_thinning)
                StorageManager.getInstance().putFloat("cheek_thinning", cheekThinning)
                val eyeEnlarging = BeautyParameterModel.getValue(R.id.beauty_box_eye_enlarge)
                StorageManager.getInstance().putFloat("eye_enlarging", eyeEnlarging)
                val colorLevel = BeautyParameterModel.getValue(R.id.beauty_box_color_level)
                StorageManager.getInstance().putFloat("color_level", colorLevel)
                val intensityChin = BeautyParameterModel.getValue(R.id.beauty_box_intensity_chin)
                StorageManager.getInstance().putFloat("intensity_chin", intensityChin)
                val intensityForehead = BeautyParameterModel.getValue(R.id.beauty_box_intensity_forehead)
                StorageManager.getInstance().putFloat("intensity_forehead", intensityForehead)
                val filterName = BeautyParameterModel.sFilterName.filterName()
                // The level is looked up in the level map under "FilterLevel_" plus the current
                // filter name, so it matches the filter name saved just after it.
                val filterLevel = BeautyParameterModel.sFilterLevel["FilterLevel_$filterName"]
                StorageManager.getInstance().putFloat("filter_level", filterLevel)
                StorageManager.getInstance().putString("filter_name", filterName)
                AnalyticsUtil.report()
                MainHandler.getHandler().postDelayed({ }, 100L)
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        })
    }
}
