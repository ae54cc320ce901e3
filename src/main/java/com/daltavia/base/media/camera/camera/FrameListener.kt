package com.daltavia.base.media.camera.camera

import frame.Frame

/**
 * Listener for frames delivered by the camera.
 */
fun interface FrameListener {
    /**
     * The listener is set or cleared through CameraController.setFrameListener.
     */
    fun onFrame(frame: Frame)
}
