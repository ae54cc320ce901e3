package app.image

import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log

/**
 * GL helpers for the camera renderer: error marks between GL steps, the texture it draws the camera
 * into, and the transform that fits a frame into the view. Must run on the GL thread.
 */
object GlTracer {
    private const val TAG = "GlTracer"

    /** Logs any GL error raised since the last mark, naming the step that just ran. */
    @JvmStatic
    fun mark(label: String) {
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            Log.w(TAG, "$label: glError 0x${Integer.toHexString(error)}")
            error = GLES20.glGetError()
        }
    }

    /** Creates a texture for [target] (2D or external OES) with linear filtering, clamped. */
    @JvmStatic
    fun createTexture(target: Int): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(target, textures[0])
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glBindTexture(target, 0)
        mark("createTexture")
        return textures[0]
    }

    /**
     * The matrix that scales a frame of frameWidth x frameHeight (turned by [rotation]) so it
     * covers a view of viewWidth x viewHeight, cropping the overflow. Identity when a size is
     * unknown.
     */
    @JvmStatic
    fun computeTransform(viewWidth: Float, viewHeight: Float, frameWidth: Int, frameHeight: Int, rotation: Int): FloatArray {
        val matrix = FloatArray(16)
        Matrix.setIdentityM(matrix, 0)
        if (viewWidth <= 0f || viewHeight <= 0f || frameWidth <= 0 || frameHeight <= 0) {
            return matrix
        }
        val quarterTurn = rotation == 90 || rotation == 270
        val width = if (quarterTurn) frameHeight else frameWidth
        val height = if (quarterTurn) frameWidth else frameHeight
        val frameRatio = width.toFloat() / height
        val viewRatio = viewWidth / viewHeight
        if (frameRatio > viewRatio) {
            Matrix.scaleM(matrix, 0, frameRatio / viewRatio, 1f, 1f)
        } else {
            Matrix.scaleM(matrix, 0, 1f, viewRatio / frameRatio, 1f)
        }
        return matrix
    }
}
