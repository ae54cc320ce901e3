// Stand-in for the FaceUnity demo's camera renderer (vendor SDK not on Maven Central): no camera is
// opened; the preview surface is cleared each frame and the listener hears of the surface's life.
package com.faceunity.fulivedemo.renderer

import android.app.Activity
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Each frame gives the listener null bytes, texture 0 and no matrix, and onResume reports a fixed
 * front camera at 270, where the demo's renderer passes the opened camera's frame and orientation.
 */
class CameraRenderer(activity: Activity?, private val surfaceView: GLSurfaceView?,
                     private val listener: OnRendererStatusListener?) : GLSurfaceView.Renderer {

    interface OnRendererStatusListener {
        fun onSurfaceCreated(gl: GL10?, config: EGLConfig?)
        fun onSurfaceChanged(gl: GL10?, width: Int, height: Int)
        fun onDrawFrame(nv21Bytes: ByteArray?, textureId: Int, width: Int, height: Int, matrix: FloatArray?, timestamp: Long): Int
        fun onSurfaceDestroy()
        fun onCameraChange(cameraType: Int, orientation: Int)
        fun onFpsChange(fps: Double, renderTime: Double)
    }

    private var width = 0
    private var height = 0

    fun onCreate() {
    }

    fun onResume() {
        surfaceView?.onResume()
        listener?.onCameraChange(FRONT_CAMERA, 270)
    }

    fun onPause() {
        surfaceView?.onPause()
    }

    fun onDestroy() {
        listener?.onSurfaceDestroy()
    }

    /** No camera to focus. */
    fun handleFocus(rawX: Float, rawY: Float) {
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        listener?.onSurfaceCreated(gl, config)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
        listener?.onSurfaceChanged(gl, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        listener?.onDrawFrame(null, 0, width, height, null, System.nanoTime())
    }

    companion object {
        const val FRONT_CAMERA = 1
    }
}
