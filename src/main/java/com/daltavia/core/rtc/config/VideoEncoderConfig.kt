/*
 * Holds video encoder settings; from builds a config from a server bean, using 0 for a null bean
 * or any missing field.
 */
package com.daltavia.core.rtc.config

import androidx.annotation.Keep
import cn.com.elradex.member.bean.RtcServerBean

@Keep
data class VideoEncoderConfig(
    /**
     * 默认视频码率
     */
    var bitrate: Int = 0,
    /**
     * 默认视频帧率
     */
    var frame_rate: Int = 0,
    /**
     * 默认视频宽度
     */
    var width: Int = 0,
    /**
     * 默认视频高度
     */
    var height: Int = 0,
    /**
     * 是否启用 H.265 编码
     */
    var enableH265: Boolean = false
){
    companion object {
        @JvmStatic
        fun from(bean: RtcServerBean?): VideoEncoderConfig {
            // enableH265 is not read from the bean and keeps false. For example, a null bean gives
            // bitrate 0, frame rate 0, width 0 and height 0.
            return VideoEncoderConfig(bean?.bitrate?:0,bean?.frame_rate?:0,bean?.width?:0,bean?.height?:0)
        }
    }
}
