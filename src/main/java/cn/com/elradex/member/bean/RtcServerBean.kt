/*
 * Carries a real-time video channel's connection details: channel id, push and pull URLs, access
 * token, and the stream's frame rate, bitrate and resolution.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class RtcServerBean : BaseBean() {
    var channel_id: String? = null
    var push_url: String? = null
    var pull_url: String? = null
    var access_token: String? = null
    var frame_rate: Int = 0                                    // 帧率
    var bitrate: Int = 0                                        //码率
    var width: Int = 0                                            // 分辨率宽
    var height: Int = 0                                          // 分辨率高
    var which: String? = null
    /**
     * Starts at 1, while the other numbers start at 0.
     */
    var rtc_type = 1
}
