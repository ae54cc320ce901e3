/*
 * Describes an audio/video room: its ids, mode, status, host member, members keyed by string, and
 * the RTC data in rtc_server.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
import cn.com.elradex.member.bean.Member

open class VideoRoom : BaseBean() {
        /**音视频房间 id*/
        var room_id: String? = null
        var recom_id: String? = null
        var mode: Int = 0
        /**
         * Defaults to an empty string rather than null, unlike the other ids.
         */
        var channel_id: String = ""
        /**音视频房间绑定的聊天室 id*/
        var chat_room_id: String? = null
        var member: Member? = null
        var live_members: Map<String, Member>? = null
        var expId: String? = null
        var rtc_server: RtcServerBean? = null
        var unvisible: Boolean = false
        var status: Int = 0
        var name: String? = null
        var notice: String? = null
        var live_id: String? = null
}
