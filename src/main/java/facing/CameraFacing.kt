package facing

import androidx.camera.core.CameraSelector

/**
 * Which camera a capture uses; [value] is the lens facing CameraX selects it by.
 */
enum class CameraFacing(val value: Int) {
    FRONT(CameraSelector.LENS_FACING_FRONT),
    BACK(CameraSelector.LENS_FACING_BACK)
}
