/*
 * Capture size and facing, defaulting to 720x1280 front-facing.
 */
package com.daltavia.base.media.camera.camera

import facing.CameraFacing

data class CameraConfig(
    val width: Int = 720,
    val height: Int = 1280,
    val facing: CameraFacing = CameraFacing.FRONT,
)
