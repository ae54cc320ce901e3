package app.graphics

import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.image.GlUtil
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws a GL_TEXTURE_EXTERNAL_OES texture (a camera or decoder surface texture) as a full quad into
 * the currently bound framebuffer, transformed by the frame's MVP matrix. width, height, rotation and
 * buffer are not used: the viewport and the transform are set by the caller.
 */
open class OesRenderer : FrameRenderer(VERTEX_SHADER, FRAGMENT_SHADER) {

    private val mvpMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix")
    private val positionLoc = GLES20.glGetAttribLocation(program, "aPosition")
    private val texCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord")

    override fun draw(width: Int, height: Int, rotation: Int, buffer: Buffer, oesTextureId: Int, mvpMatrix: FloatArray) {
        GLES20.glUseProgram(program)
        GlUtil.checkGlError("glUseProgram")

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId)

        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0)

        GLES20.glEnableVertexAttribArray(positionLoc)
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, VERTICES)
        GLES20.glEnableVertexAttribArray(texCoordLoc)
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, TEX_COORDS)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GlUtil.checkGlError("glDrawArrays")

        GLES20.glDisableVertexAttribArray(positionLoc)
        GLES20.glDisableVertexAttribArray(texCoordLoc)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
    }

    companion object {
        private const val VERTEX_SHADER = """
uniform mat4 uMVPMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = aTextureCoord;
}
"""
        private const val FRAGMENT_SHADER = """
#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
void main() {
    gl_FragColor = texture2D(sTexture, vTextureCoord);
}
"""

        private fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(values)
                position(0)
            }

        /** A full quad as a triangle strip, and the texture coordinates of its corners. */
        private val VERTICES = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
        private val TEX_COORDS = floatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))
    }
}
