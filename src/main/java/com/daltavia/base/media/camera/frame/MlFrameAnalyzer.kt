/*
 * Turns each CameraX analysis image into a frame object and hands it synchronously to every
 * registered consumer, numbering frames in the order they arrive. While a bitmap overlay is set,
 * its NV21 bytes replace the camera pixels in every frame until the overlay is cleared, so
 * consumers get a fixed still image at the camera's frame rate. Camera images become NV21 in one
 * of two ways: a stride-aware copy of the crop rectangle from YUV_420_888 planes, or a plain
 * concatenation of the plane buffers. The proxy is closed only after every consumer has returned.
 */
package com.daltavia.base.media.camera.frame

import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.camera.provider.CameraTags
import facing.CameraFacing
import cameraformat.FrameFormat
import app.image.ImageConverter
import com.daltavia.base.media.camera.camera.FrameListener as FrameConsumer
import frame.Frame as FrameData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * ml frame analyzer.
 *
 */
class MlFrameAnalyzer constructor(private val lensFacing: Int): ImageAnalysis.Analyzer {

    // ========================================= Vars =========================================

    private var overlayData: ByteArray? = null
    /**
     * Overlay dimensions stay 0 while no overlay is set; setOverlay writes them together with
     * overlayData.
     */
    private var overlayWidth = 0
    private var overlayHeight = 0
    /**
     * Post-incremented once per analyzed frame, so the first frame gets index 0; reset leaves it
     * unchanged.
     */
    private var frameCounter = 0
    private val tag = MlFrameAnalyzer::class.java.simpleName
    /**
     * Copy-on-write list, so forEach in analyze iterates a snapshot, and adding or clearing
     * consumers from another thread during a frame doesn't raise a
     * ConcurrentModificationException.
     */
    private val consumers = CopyOnWriteArrayList<FrameConsumer>()

    // ========================================= Public Methods =========================================

    /**
     * analyze
     *
     */
    override fun analyze(image: ImageProxy) {
        // The field is read once, so the frame's data and its isOverlay flag come from the same
        // overlay state.
        val overlay = overlayData
        val data: ByteArray
        val format: FrameFormat
        val width: Int
        val height: Int
        val rotation: Int
        if (overlay == null) {
            format = FrameFormat.NV21
            width = image.width
            height = image.height
            rotation = image.imageInfo.rotationDegrees
            CameraTags.cameraTag.trace(tag, "analyze :: CAMERA : width = $width, height = $height" +
                    "，rotation = $rotation, facing = $lensFacing, raw format = 0x${image.format.toString(16)}")
            data = when (image.format) {
                android.graphics.ImageFormat.YUV_420_888 -> {
                    // NV21 needs a full Y plane plus half as many interleaved chroma bytes, e.g.
                    // 640x480 gives 307200 + 153600 = 460800 bytes.
                    val temp = ByteArray(image.width * image.height * 3 / 2)
                    image.copyPlanes(temp)
                    temp
                }
                // Any other format throws out of analyze.
                android.graphics.ImageFormat.NV21 -> image.convertToNv21()
                else -> throw RuntimeException("UnSupport Image Format 0x${image.format.toString(16)}")
            }
        } else {
            data = overlay
            format = FrameFormat.NV21
            width = overlayWidth
            height = overlayHeight
            // Overlay frames report rotation 0 regardless of the camera image's rotationDegrees.
            rotation = 0
            CameraTags.cameraTag.trace(tag, "analyze : OVERLAY : width = $overlayWidth, height = $overlayHeight")
        }
        // Facing comes from the constructor's CameraX lens constant; any value other than
        // LENS_FACING_FRONT is reported as BACK.
        val frame = FrameData(frameCounter ++, System.currentTimeMillis(), width, height, data , rotation,
                facing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraFacing.FRONT else CameraFacing.BACK ,
                format = format, isOverlay = overlay != null)
        consumers.forEach { it.onFrame(frame) }
        // Closed in both camera and overlay mode, and only after all consumers have returned,
        // which releases the buffer back to CameraX.
        image.close()
    }

    /**
     * add consumer
     *
     */
    fun addConsumer(consumer: FrameConsumer){
        consumers.add(consumer)
    }

    /**
     * clear consumers and overlay
     *
     */
    fun reset(){
        // Overlay dimensions keep their old values; analyze ignores them once overlayData is null.
        clearConsumers()
        overlayData = null
    }

    /**
     * set overlay
     *
     */
    fun setOverlay(bitmap: Bitmap?){
        if (bitmap != null){
            val data = ImageConverter.encodeNv21(bitmap)

            overlayData = data
            // Width grows by its remainder mod 8, e.g. a 100-pixel bitmap gives 100 + 4 = 104, and
            // a width that is a multiple of 8 stays the same.
            overlayWidth = bitmap.width + bitmap.width % 8
            overlayHeight = bitmap.height

            CameraTags.cameraTag.d(tag, "setOverlay :: add overlay : format = ${bitmap.config}" +
                    ", buffer remain = ${data?.size}(${bitmap.width * bitmap.height * 4})")

            // The bitmap is recycled here, so callers must not draw or reuse it after passing it
            // in.
            bitmap.recycle()
        }else {
            CameraTags.cameraTag.d(tag, "setOverlay :: remove overlay")

            overlayData = null
            overlayWidth = 0
            overlayHeight = 0
        }
    }

    // ========================================= Private Methods =========================================

    private fun ImageProxy.convertToNv21() :ByteArray{
        // Each plane's remaining bytes are copied whole, including any row padding the buffer
        // holds.
        val yuvBytes = arrayOfNulls<ByteArray>(3)
        for (i in 0 until 3) {
            val plane = planes[i]
            val bytes = ByteArray(plane.buffer.remaining())
            plane.buffer.get(bytes)
            yuvBytes[i] = bytes
        }
        // The result is the plane 0 bytes, then plane 1, then plane 2, in that order with no
        // interleaving.
        return yuvBytes[0]!! + yuvBytes[1]!! + yuvBytes[2]!!
    }

    private fun clearConsumers(){
        consumers.clear()
    }

    private fun ImageProxy.copyPlanes(out: ByteArray) {
        // Only the crop rectangle is copied; planes 1 and 2 use half its width, height and origin.
        val rect = cropRect
        val rectW = rect.width()
        val rectH = rect.height()
        // Row buffer shared by all planes, sized by the Y plane's row stride.
        val temp = ByteArray(planes[0].rowStride)
        var channelOffset = 0
        var outputStride = 1
        for (i in planes.indices) {
            when (i) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                1 -> {
                    // Plane 1 fills the odd bytes after the Y block and plane 2 the even ones,
                    // which gives NV21's V,U order; for a 640x480 crop, plane 2 starts at 307200
                    // and plane 1 at 307201.
                    channelOffset = rectW * rectH + 1
                    outputStride = 2
                }
                2 -> {
                    channelOffset = rectW * rectH
                    outputStride = 2
                }
            }
            val buffer = planes[i].buffer
            val rowStride = planes[i].rowStride
            val pixelStride = planes[i].pixelStride
            // We have to divide the width and height by two if it's not the Y plane.
            val shift = if (i == 0) 0 else 1
            val w = rectW shr shift
            val h = rectH shr shift
            // Moves to the crop origin: the row offset via rowStride plus the column offset via
            // pixelStride, with chroma coordinates halved.
            buffer.position(rowStride * (rect.top shr shift) + pixelStride * (rect.left shr shift))
            for (row in 0 until h) {
                var length: Int
                // A tightly packed Y row is bulk-copied straight into out; every other case goes
                // through temp and is scattered with outputStride.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w
                    buffer.get(out, channelOffset, length)
                    channelOffset += length
                } else {
                    // Reads only up to the row's last sample, e.g. w 320 with pixelStride 2 gives
                    // 639 bytes, so the last row needs no trailing padding in the buffer.
                    length = (w - 1) * pixelStride + 1
                    buffer.get(temp, 0, length)
                    for (col in 0 until w) {
                        out[channelOffset] = temp[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
                // Skips row padding to reach the next row's start; this step is left out after the
                // last row because the buffer may end there and setting position past the limit
                // throws.
                if (row < h - 1) {
                    buffer.position(buffer.position() + rowStride - length)
                }
            }
        }
    }
}
