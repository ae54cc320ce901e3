/*
 * Settings bundle for RTC setup; auadio_bitrate and enableZegoL3 are var, and beautyProcessor
 * returns null unless one is supplied.
 */
package app.rtc.config

import app.media.processor.FrameProcessor
import com.daltavia.core.rtc.config.VideoEncoderConfig

data class RtcConfig(
    val videoEncoderConfig: VideoEncoderConfig = VideoEncoderConfig(),
    val enableCustomVideoCapture: Boolean = false,
    val enablePreProcessor: Boolean = true,
    var auadio_bitrate: Int = 64,
    var enableZegoL3: Boolean = false,
    val beautyProcessor: () -> FrameProcessor? = { null }
)
