/*
 * Describes a live video room: ids, name and notice, the hosting member, a map of live members,
 * status and mode, and the RTC server details for its stream.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
open class VideoRoom : BaseBean() {
    var recom_id: String? = null
    var room_id: String? = null
    /**
     * Starts as an empty string rather than null, unlike the other ids.
     */
    var channel_id: String? = ""
    var name: String? = null
    var notice: String? = null
    var member: Member? = null
    var live_members: Map<String, Member>? = null
    var status: Int = 0
    var chat_room_id: String? = null
    var rtc_server: RtcServerBean? = null
    var mode: Int = 0
    var unvisible: Boolean = false
    var live_id: String? = null
    var expId: String? = null
    /** The user's relation to the presenter; 1 hides the presenter seat's like button. */
    var relation_status: Int? = null
}
