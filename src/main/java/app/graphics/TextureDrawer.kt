/*
 * Draws an existing GL_TEXTURE_2D texture across a full rectangle on the default framebuffer,
 * transformed by a caller-supplied MVP matrix. Construction looks up the attribute and uniform
 * locations on the program from FrameRenderer. Each draw clears the screen, binds the texture and
 * the Drawable2d arrays, and draws a triangle strip. It then unbinds everything and calls
 * GlUtil.checkGlError after nearly every GL call.
 */
package app.graphics

import android.graphics.Point
import android.opengl.GLES20
import app.camera.provider.CameraTags
import app.image.GlUtil
import java.nio.Buffer

class TextureDrawer : FrameRenderer(
    vertexShaderCode =
        """
uniform mat4 uMVPMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = aTextureCoord;
}
""",
    fragmentShaderCode =
        """
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
void main() {
    gl_FragColor = texture2D(sTexture, vTextureCoord);
}
"""
) {
    private val tag = TextureDrawer::class.java.simpleName
    private var mvpMatrixLoc = 0
    private var positionLoc = 0
    private var texCoordLoc = 0
    /**
     * Supplies two-float positions and texture coordinates, matching the size 2 and the 2 × 4 byte
     * stride passed to glVertexAttribPointer.
     */
    private var drawable: Drawable2d = Drawable2d(Drawable2d.Shape.FULL_RECTANGLE)
    private val state = 1
    private var size: Point = Point()

    init {
        initLocations()
        CameraTags.cameraTag.d(tag, "constructor :: program = $program")
    }

    /**
     * buffer and rotation only appear in the trace log, and the image comes entirely from texId.
     */
    override fun draw(width: Int, height: Int, rotation: Int, buffer: Buffer, texId: Int, mvpMatrix: FloatArray) {
        CameraTags.cameraTag.trace(tag, "draw :: width = $width, height = $height, rotation = $rotation, texId = $texId, mvpMat = ${mvpMatrix.contentToString()}\n")
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glClearColor(0.2f, 0.2f, 0.2f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_STENCIL_BUFFER_BIT)
        // Each check is labelled with the preceding step, so a GL error is attributed to the call
        // that raised it.
        GlUtil.checkGlError("draw Start")
        GlUtil.checkGlError("glBindFramebuffer")
        GLES20.glUseProgram(program)

        GlUtil.checkGlError("glUseProgram")

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GlUtil.checkGlError("glActiveTexture")
        // sTexture is never set, so it keeps its linked default of texture unit 0, matching the
        // GL_TEXTURE0 unit activated above.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId)
        GlUtil.checkGlError("glBindTexture")
        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0)
        GlUtil.checkGlError("glUniformMatrix4fv : $mvpMatrixLoc")
        GLES20.glEnableVertexAttribArray(positionLoc)
        GlUtil.checkGlError("glEnableVertexAttribArray maPositionLoc")
        GLES20.glVertexAttribPointer(
            positionLoc, 2, GLES20.GL_FLOAT, false,
            2 * 4, drawable.vertexArray
        )
        GlUtil.checkGlError("glVertexAttribPointer")
        GLES20.glEnableVertexAttribArray(texCoordLoc)
        GlUtil.checkGlError("glEnableVertexAttribArray maTextureCoordLoc")
        GLES20.glVertexAttribPointer(
            texCoordLoc,
            2,
            GLES20.GL_FLOAT,
            false,
            2 * 4,
            drawable.texCoordArray
        )
        GlUtil.checkGlError("glVertexAttribPointer")

        // The vertex count comes from the drawable, so it always matches the arrays bound above.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, drawable.vertexCount)
        GlUtil.checkGlError("glDrawArrays")

        // Disabling the arrays, unbinding the texture and clearing the program leave no state
        // behind for other renderers sharing the context.
        GLES20.glDisableVertexAttribArray(positionLoc)
        GLES20.glDisableVertexAttribArray(texCoordLoc)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glUseProgram(0)
    }

    /**
     * Must run after the program exists, and each location passes through GlUtil.checkLocation
     * with a tag-qualified name.
     */
    private fun initLocations() {
        positionLoc = GLES20.glGetAttribLocation(program, "aPosition")
        GlUtil.checkLocation(positionLoc, "$tag.aPosition")
        texCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord")
        GlUtil.checkLocation(texCoordLoc, "$tag.aTextureCoord")
        mvpMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        GlUtil.checkLocation(mvpMatrixLoc, "$tag.uMVPMatrix")
    }
}
