package app.graphics

import android.opengl.GLES20
import app.image.GlUtil
import java.nio.Buffer

/**
 * A GL program built from the two shader sources when the renderer is created (so it must be
 * created on the GL thread), and one frame draw. [program] is 0 when compiling or linking failed.
 */
abstract class FrameRenderer(vertexShaderCode: String, fragmentShaderCode: String) {

    val program: Int = GlUtil.createProgram(vertexShaderCode, fragmentShaderCode)

    /** Draws one frame: the texture [oesTextureId] with the transform [mvpMatrix]. */
    abstract fun draw(width: Int, height: Int, rotation: Int, buffer: Buffer, oesTextureId: Int, mvpMatrix: FloatArray)

    /** Deletes the program; the renderer must not draw afterwards. */
    open fun release() {
        if (program != 0) GLES20.glDeleteProgram(program)
    }
}
