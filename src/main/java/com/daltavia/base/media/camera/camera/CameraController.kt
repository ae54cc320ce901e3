/*
 * Contract for a camera that previews into a TextureView or a bitmap, records to a video file,
 * hands frames to a FrameListener or accepts submitted ones, and follows a pause, resume, stop and
 * release lifecycle.
 */
package com.daltavia.base.media.camera.camera

import android.graphics.Bitmap
import android.view.TextureView
import frame.Frame

interface CameraController {
    fun isOpen(): Boolean

    fun setPreviewView(previewView: TextureView?)

    fun setPreviewBitmap(pic: Bitmap?)

    fun setOrientation(orientation: Int)

    fun startRecording(videoFile: String, call: (Boolean, Int, Int) -> Unit)

    fun setFrameListener(listener: FrameListener?)

    fun submitFrame(frame: Frame): Boolean

    fun pause()

    fun resume()

    fun stop()

    fun release()
}
