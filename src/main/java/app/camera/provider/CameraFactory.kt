/*
 * Builds the camera by passing the context, the optional lifecycle owner and frame processor, and
 * the configuration into an MlCamera, returned as a CameraController.
 */
package app.camera.provider

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.media.processor.FrameProcessor
import com.daltavia.base.media.camera.camera.CameraConfig
import com.daltavia.base.media.camera.camera.CameraController
import com.daltavia.base.media.camera.camera.MlCamera

/**
 * 相机对外创建入口。
 */
object CameraFactory {
    /**
     * Java callers get a static method but must supply all four arguments.
     */
    @JvmStatic
    fun createCamera(
        context: Context,
        lifecycle: LifecycleOwner? = null,
        processor: FrameProcessor? = null,
        config: CameraConfig = CameraConfig()
    ): CameraController {
        return MlCamera(context, lifecycle, processor, config)
    }
}
