package com.cydanix.feature.member.member_wallet.view

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.io.File

/**
 * Camera preview of the ID-card capture page: opens the back camera while the surface lives,
 * and takePicture() writes the JPEG to the app's cache and hands its path to the listener.
 */
@Suppress("DEPRECATION")
class CameraSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    private var camera: Camera? = null
    private var pathListener: ((String) -> Unit)? = null

    init {
        holder.addCallback(this)
    }

    fun setOnPathChangedListener(listener: ((String) -> Unit)?) {
        pathListener = listener
    }

    fun takePicture() {
        val cam = camera ?: return
        try {
            cam.takePicture(null, null) { data, c ->
                val file = File(context.cacheDir, "id_card_${System.currentTimeMillis()}.jpg")
                file.writeBytes(data)
                // The preview stops after a capture; it starts again for the next one.
                c.startPreview()
                pathListener?.invoke(file.absolutePath)
            }
        } catch (e: RuntimeException) {
            // A capture while another is running is refused by the camera.
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            camera = Camera.open()
            camera?.apply {
                setPreviewDisplay(holder)
                startPreview()
            }
        } catch (e: Exception) {
            camera?.release()
            camera = null
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }
}
