/*
 * Gives CameraX a configuration equal to Camera2's default, rebuilt through CameraXConfig.Builder
 * with no added options; @Keep preserves the class through code shrinking.
 */
package com.daltavia.base.media.camera.camera

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

@Keep
class MlConfigProvider : CameraXConfig.Provider {
    @SuppressLint("UnsafeExperimentalUsageError")
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(
            Camera2Config.defaultConfig()
        )
            .build()
    }
}
