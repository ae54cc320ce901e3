/*
 * Holds RTC connection data for a room: token, push and pull URLs, type and channel.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class RtcServerBean: BaseBean() {
        var access_token: String? = null
        var push_url: String? = null
        var pull_url: String? = null
        var rtc_type: Int = 1
        var channel_id: String? = null
}
