package app.common3

import android.media.MediaCodecList
import android.media.MediaFormat

/** Whether the device has a decoder for H.265 (HEVC) video. */
object HevcSupport {
    @JvmStatic
    fun isHevcDecoderAvailable(): Boolean = try {
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
            !info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, true) }
        }
    } catch (e: Exception) {
        false
    }
}
