/*
 * Converts images for a camera pipeline. It encodes an ARGB Bitmap into NV21 bytes, and it reads
 * RGBA pixels out of a GL texture into a direct buffer. encodeNv21 copies the bitmap pixels and
 * sizes a padded output array, then hands the work to argbToNv21, which uses clamp to keep each
 * component in byte range. readPixelBuffer takes one of two paths. For OES textures it builds a
 * transform matrix and delegates to OesTextureReader. Otherwise it centres a crop window and calls
 * readPixels, which attaches the texture to a temporary framebuffer. The GL paths need a current
 * GL context on the calling thread.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.Matrix
import app.camera.provider.CameraTags
import app.graphics.OesTextureReader
import java.nio.ByteBuffer
import kotlin.math.floor

/**
 *
 * 图片数据转换
 *
 */
object ImageConverter {

    @JvmField
    val tag: String = javaClass.simpleName

    /**
     * 编码为YUV数据格式 [ImageFormat.NV21]
     * @return ByteArray
     */
    @JvmStatic
    fun encodeNv21(bitmap: Bitmap): ByteArray {
        val inputWidth = bitmap.width
        val inputHeight = bitmap.height

        val argb = IntArray(inputWidth * inputHeight)

        bitmap.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight)

        // Adds width % 8 columns of padding to each row. A width of 100 becomes 104, and a width
        // of 96 stays 96. Because width and width % 8 share parity, the padded width is always
        // even.
        val inputRealWidth = inputWidth + (inputWidth % 8)
        // Sizes the buffer as a full Y plane plus one interleaved chroma row per two image rows. A
        // height of 75 gives (75 + 1) / 2 = 38 chroma rows.
        val nv21 = ByteArray(inputRealWidth * inputHeight + inputRealWidth * ((inputHeight + 1) / 2))

        CameraTags.cameraTag.v(
            tag,
            "encodeNv21 :: nv21 = ${nv21.size}, argb = ${argb.size}, width = $inputWidth/$inputRealWidth, height = $inputHeight, config = ${bitmap.byteCount}"
        )

        argbToNv21(nv21, argb, inputWidth, inputHeight, inputRealWidth)

        return nv21
    }

    /**
     * 根据目标比例计算宽高
     */
    fun fitSizeToRatio(srcWidth: Int, srcHeight: Int, targetRatio: Float): Pair<Int, Int> {
        var newOutputWidth = srcWidth
        var newOutputHeight = srcHeight

        // If the target is wider than the source, the width is kept and the height shrinks;
        // otherwise the height is kept. With 1920x1080 and 2.0 the result is 1920x960. With
        // 1920x1080 and 1.0 it is 1080x1080.
        if (targetRatio > srcWidth.toFloat() / srcHeight) {
            newOutputHeight = (srcWidth / targetRatio).toInt()
        } else {
            newOutputWidth = (srcHeight * targetRatio).toInt()
        }

        return newOutputWidth to newOutputHeight
    }

    fun argbToNv21(
        nv21: ByteArray,
        argb: IntArray,
        inputWidth: Int,
        inputHeight: Int,
        inputRealWidth: Int,
    ) {
        var yIndex = 0
        // Chroma bytes start right after the whole Y plane and grow in the same buffer.
        var uvIndex = inputRealWidth * inputHeight
        var r: Int
        var g: Int
        var b: Int
        var y: Int
        var u: Int
        var v: Int

        var index = 0

        // color is declared outside the loops, so padding columns (i >= inputWidth) repeat the
        // last real pixel of the row.
        var color = 0
        for (j in 0 until inputHeight) {
            for (i in 0 until inputRealWidth) {
                // index advances only for real pixels, so argb is consumed row by row with no
                // gaps.
                if (i < inputWidth) {
                    color = argb[index++]
                }

                r = Color.red(color)
                g = Color.green(color)
                b = Color.blue(color)

                // Integer BT.601 luma with coefficients scaled by 256. Infix shr binds looser than
                // +, so the +128 rounding is added before the shift. White gives (56100 + 128) shr
                // 8 + 16 = 235, and black gives 16.
                y = (66 * r + 129 * g + 25 * b + 128 shr 8) + 16
                nv21[yIndex++] = y.clamp().toByte()

                //奇数行填充
                if (j % 2 == 0 && i % 2 == 0) {
                    // One chroma pair is taken per 2x2 block, from its top-left pixel. The value
                    // named u uses the red-weighted coefficients and is written first in each
                    // pair, followed by the blue-weighted v. With an even padded width, this fills
                    // the chroma area exactly.
                    v = (-38 * r - 74 * g + 112 * b + 128 shr 8) + 128
                    u = (112 * r - 94 * g - 18 * b + 128 shr 8) + 128
                    try {
                        nv21[uvIndex++] = u.clamp().toByte()
                        nv21[uvIndex++] = v.clamp().toByte()
                    } catch (e: Exception) {
                        // The indices are logged and the exception is rethrown, so an overrun
                        // still reaches the caller.
                        CameraTags.cameraTag.e(tag, "encodeNv21 :: error, j = $j, i = $i, yIndex = $yIndex, uvIndex = $uvIndex")
                        throw e
                    }
                }
            }
        }

        // uvIndex is an absolute offset that includes the Y plane. For an unpadded image with even
        // height it ends at width * height * 3 / 2.
        CameraTags.cameraTag.v(
            tag,
            "encodeNv21 :: width = ${inputWidth}, height = $inputHeight, expected = ${inputWidth * inputHeight}/${inputWidth * inputHeight * 3 / 2}, actual = $yIndex/$uvIndex"
        )
    }

    /**
     * Clamps to 0..255 before toByte. Values above 127 then become negative bytes, which is how
     * unsigned samples are stored.
     */
    fun Int.clamp(): Int {
        var value = this
        if (value < 0) {
            value = 0
        } else if (value > 255) {
            value = 255
        }
        return value
    }

    /**
     * Needs a GL_TEXTURE_2D texture and a buffer with room for readWidth * readHeight * 4 bytes.
     * The linear filtering and clamp-to-edge settings stay on the texture after the call.
     */
    fun readPixels(
        textureId: Int,
        textureWidth: Int,
        textureHeight: Int,
        readWidth: Int,
        readHeight: Int,
        x: Int,
        y: Int,
        buffer: ByteBuffer,
    ) {
        val frameBuffers = IntArray(1)
        GLES20.glGenFramebuffers(1, frameBuffers, 0)

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE.toFloat()
        )
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE.toFloat()
        )

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0])
        // The viewport is set to the full texture size and is not restored afterwards.
        GLES20.glViewport(0, 0, textureWidth, textureHeight)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D, textureId, 0
        )

        // Reads from the temporary framebuffer's colour attachment. GL places x and y from the
        // bottom-left corner.
        GLES20.glReadPixels(
            x, y, readWidth, readHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer
        )

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

        // Rebinds the default framebuffer before the temporary one is deleted, so each call leaves
        // no framebuffer behind.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glDeleteFramebuffers(1, frameBuffers, 0)
    }

    fun readPixelBuffer(
        textureId: Int,
        isOes: Boolean,
        isFrontCamera: Boolean,
        srcWidth: Int,
        srcHeight: Int,
        srcRotation: Int,
        width: Int,
        height: Int,
    ): ByteBuffer? {
        // -1 表示没有可用纹理
        if (textureId == -1) {
            return null
        }
        // The buffer is direct, so GL can write into it; it holds 4 bytes per output pixel.
        val captureBuffer = ByteBuffer.allocateDirect(width * height * 4)

        captureBuffer.position(0)

        if (isOes) {
            val captureMatrix = FloatArray(16)
            for (i in captureMatrix.indices) {
                captureMatrix[i] = 0.0f
            }
            Matrix.setIdentityM(captureMatrix, 0)
            val r: Float
            val w: Float
            val h: Float
            // For 90 and 270 degrees, both the source aspect and the output size are swapped, so
            // they are compared in the rotated frame.
            when (srcRotation) {
                90, 270 -> {
                    r = srcHeight.toFloat() / srcWidth
                    w = height.toFloat()
                    h = width.toFloat()
                }
                else -> {
                    r = srcWidth.toFloat() / srcHeight
                    w = width.toFloat()
                    h = height.toFloat()
                }
            }
            val ratio = w / h
            // Stretches the axis along which the output is relatively longer. For a 1920x1080
            // source at 0 degrees and a 1080x1080 output, r is about 1.78 and ratio is 1, so x is
            // scaled by 1.78.
            if (r < ratio) {
                Matrix.scaleM(captureMatrix, 0, 1.0f, ratio / r, 1.0f)
            } else {
                Matrix.scaleM(captureMatrix, 0, r / ratio, 1.0f, 1.0f)
            }

            // 将旋转图像转为正确得方向
            Matrix.rotateM(captureMatrix, 0, srcRotation.toFloat(), 0f, 0f, 1f)

            // Only the back camera gets an extra 180-degree turn about the x axis, which flips the
            // image vertically.
            if (!isFrontCamera) {
                Matrix.rotateM(captureMatrix, 0, 180f, 1f, 0f, 0f)
            }

            OesTextureReader().read(
                width,
                height,
                srcRotation,
                ByteBuffer.allocate(0),
                textureId,
                captureMatrix,
                captureBuffer
            )
        } else {
            when (srcRotation) {
                90, 270 -> {
                    // The read window is centred and sized height x width. For a 1920x1080 source
                    // at 90 degrees and a 720x1280 output, rx = 320 and ry = 180, and a 1280x720
                    // region is read.
                    val rx = if (height < srcWidth) {
                        floor((srcWidth - height) / 2.0).toInt()
                    } else {
                        0
                    }
                    val ry = if (width < srcHeight) {
                        floor((srcHeight - width) / 2.0).toInt()
                    } else {
                        0
                    }

                    readPixels(
                        textureId,
                        srcWidth,
                        srcHeight,
                        height,
                        width,
                        rx,
                        ry,
                        captureBuffer
                    )
                }
                else -> {
                    // For a 1920x1080 source and a 1280x720 output, rx = 320 and ry = 180, which
                    // reads the middle region.
                    val rx = if (width < srcWidth) {
                        floor((srcWidth - width) / 2.0).toInt()
                    } else {
                        0
                    }
                    val ry = if (height < srcHeight) {
                        floor((srcHeight - height) / 2.0).toInt()
                    } else {
                        0
                    }

                    readPixels(
                        textureId,
                        srcWidth,
                        srcHeight,
                        width,
                        height,
                        rx,
                        ry,
                        captureBuffer
                    )
                }
            }
        }

        CameraTags.cameraTag.v(
            tag,
            "readPixelBuffer :: isOes = $isOes, input = $srcWidth x $srcHeight ($srcRotation), output = $width x $height"
        )

        // Returns the filled buffer. A textureId of -1 is the only case that returns null.
        return captureBuffer
    }
}
