/*
 * Draws a CPU-side RGBA frame full-screen with OpenGL ES 2.0 by uploading its bytes into a texture
 * on every call. The constructor builds direct vertex and texture-coordinate buffers, looks up
 * shader locations on the program provided by FrameRenderer, and creates one clamped, linearly
 * filtered texture. Each draw first copies the caller's pixels through uploadFrame into
 * pixelBuffer. It then uploads them with glTexImage2D and draws a four-vertex strip with blending
 * on. A GL context must be current on the calling thread for construction and drawing.
 */
package app.graphics

import android.opengl.GLES20
import app.camera.provider.CameraTags
import app.image.GlUtil
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The vertex shader places each corner with vMatrix and passes its coordinate through, and the
 * fragment shader samples texture_rgba at that interpolated coordinate.
 */
class FrameTextureRenderer : FrameRenderer(
    vertexShaderCode =
        """
uniform mat4 vMatrix;
attribute vec4 vertex_Pos;
attribute vec2 fragment_Pos;
varying vec2 v_texCoord;
void main() {
    v_texCoord = fragment_Pos;
    gl_Position = vMatrix * vertex_Pos;
}
    """,
    fragmentShaderCode =
        """
precision mediump float;
varying vec2 v_texCoord;
uniform sampler2D texture_rgba;

void main() {
    gl_FragColor = texture2D(texture_rgba, v_texCoord);
}
    """
)
{
    private val tag = FrameTextureRenderer::class.java.simpleName

    private var textureLoc = 0
    private var texCoordLoc = 0
    private var vertexPosLoc = 0
    private var mvpMatrixLoc = 0

    private var frameWidth = 0
    private var frameHeight = 0
    private var rotation = 0

    /**
     * With 12 floats in fullRectVertices this is 4, the two triangles of the triangle strip.
     */
    private val vertexCount = fullRectVertices.size / 3
    // three floats per vertex
    private val vertexStride = 3 * 4
    private var textureIds = IntArray(1)
    /**
     * Holds the copy made by uploadFrame only until draw uploads it, then is dropped so each frame
     * gets a fresh allocation.
     */
    private var pixelBuffer: ByteBuffer? = null
    private val vertexBuffer: FloatBuffer
    private val texCoordBuffer: FloatBuffer
    private val mvpMatrix: FloatArray

    /**
     * put advances each buffer's position, so it is reset to 0, because glVertexAttribPointer
     * reads client buffers from their current position.
     */
    init {
        vertexBuffer = ByteBuffer.allocateDirect(fullRectVertices.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(fullRectVertices)
        vertexBuffer.position(0)
        texCoordBuffer = ByteBuffer.allocateDirect(fullRectTexCoords.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(fullRectTexCoords)
        texCoordBuffer.position(0)
        initLocations()

        // initialize read texture
        GLES20.glGenTextures(1, textureIds, 0)
        textureIds.forEach {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, it)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        }
        CameraTags.cameraTag.d(
            tag,
            "constructor :: program = $program, textures = ${textureIds.joinToString {
                it.toString()
            }}"
        )
        mvpMatrix = FloatArray(16)
    }

    /**
     * The mvpMatrix parameter, not the field of the same name, feeds vMatrix, and texId is not
     * used because the texture is created here.
     */
    override fun draw(width: Int, height: Int, rotation: Int, buffer: Buffer, texId: Int, mvpMatrix: FloatArray) {
        uploadFrame(width, height, rotation, buffer)
        // A zero width or height still passes through uploadFrame with an empty copy but skips
        // drawing and only logs an error.
        if (frameWidth > 0 && frameHeight > 0) {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glUseProgram(program)
            CameraTags.cameraTag.trace(tag, "draw :: width = $width, height = $height, rotation = $rotation")
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GLES20.glClearColor(0.2f, 0.2f, 0.2f, 1f)
            // Draws into the default framebuffer after clearing it to dark gray, so each call
            // replaces the whole previous image.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_STENCIL_BUFFER_BIT)

            GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0)

            GLES20.glEnableVertexAttribArray(vertexPosLoc)
            GLES20.glVertexAttribPointer(vertexPosLoc, 3, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer)

            GLES20.glEnableVertexAttribArray(texCoordLoc)
            GLES20.glVertexAttribPointer(texCoordLoc, 3, GLES20.GL_FLOAT, false, vertexStride, texCoordBuffer)

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0])
            // Storage is re-specified on every draw from frameWidth × frameHeight RGBA bytes, so
            // frames of any size can follow one another.
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D, /* level */ 0, GLES20.GL_RGBA, frameWidth, frameHeight,  /* border */
                0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer
            )
            GLES20.glUniform1i(textureLoc, 0)

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount)

            GLES20.glDisableVertexAttribArray(texCoordLoc)
            GLES20.glDisableVertexAttribArray(vertexPosLoc)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            GLES20.glDeleteProgram(0)
            GLES20.glDisable(GLES20.GL_BLEND)
            pixelBuffer?.clear()
            pixelBuffer = null
        } else {
            CameraTags.cameraTag.e(tag, "draw :: error, no frame")
        }
    }

    private fun initLocations() {
        mvpMatrixLoc = GLES20.glGetUniformLocation(program, "vMatrix")
        GlUtil.checkLocation(mvpMatrixLoc, "$tag.vMatrix")
        vertexPosLoc = GLES20.glGetAttribLocation(program, "vertex_Pos")
        GlUtil.checkLocation(vertexPosLoc, "$tag.vertex_Pos")
        texCoordLoc = GLES20.glGetAttribLocation(program, "fragment_Pos")
        GlUtil.checkLocation(texCoordLoc, "$tag.fragment_Pos")
        textureLoc = GLES20.glGetUniformLocation(program, "texture_rgba")
        GlUtil.checkLocation(textureLoc, "$tag.texture_rgba")
    }

    /**
     * buffer must be array-backed with at least width × height × 4 bytes from index 0 of its
     * array, since the copy ignores its position. For example, 640 × 480 copies 1,228,800 bytes.
     */
    private fun uploadFrame(width: Int, height: Int, rotation: Int, buffer: Buffer) {
        frameWidth = width
        frameHeight = height
        this.rotation = rotation

        pixelBuffer = ByteBuffer.allocate(width * height * 4).apply {
            System.arraycopy(buffer.array(), 0, this.array(), 0, (width * height * 4))
        }
    }

    companion object {
        /**
         * Clip-space corners ordered bottom-left, bottom-right, top-left, top-right so the strip
         * covers the whole viewport.
         */
        private var fullRectVertices = floatArrayOf(
            -1.0f, -1.0f, 0.0f,  // 0 bottom left
            1.0f, -1.0f, 0.0f,  // 1 bottom right
            -1.0f,  1.0f, 0.0f,  // 2 top left
            1.0f,  1.0f, 0.0f,  // 3 top right
        )

        private var fullRectTexCoords = floatArrayOf(
            0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
        )
    }
}
