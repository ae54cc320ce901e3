/*
 * Bean describing a member's live state and current scene, with the room, the members involved,
 * invite and match ids, and status strings. Gson fills it through the default constructor, so any
 * field missing from the JSON keeps its initializer. For example, mode stays -1 and status stays
 * an empty string.
 */
package cn.com.elradex.live.common.bean

import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

class LiveStatus : BaseBean() {
    var expId: String? = null
    var is_live = false
    var member: Member? = null
    var relation: String? = null
    var relation_status: Int? = null
    var scene_id = ""
    var scene_type: SceneType? = null
    var video_room_info: VideoRoom? = null
    //是否在等待回复
    var waiting_for = false
    var recom_id: String? = null
    var desc = ""
    var show_member: Member? = null
    var member_id: String? = null
    var simple_desc: String? = null
    var match_marker_id: String? = null
    var invite_female: Member? = null
    var invite_male: Member? = null
    var request_id: String? = null
    var status: String = ""
    var room_mode: String? = ""
    var newhandler_status: Int? = 0
    var invite_member_id: String? = null
    var label: String? = null
    var room_id: String? = null
    var mode = -1

    /**
     * SerializedName maps the server's names to these constants, so "VideoInvite" becomes
     * VIDEO_INVITE. Gson leaves scene_type null for any name it does not know.
     */
    enum class SceneType {
        @SerializedName("VideoRoom")
        VIDEO_ROOM,

        @SerializedName("Room")
        ROOM,

        @SerializedName("VideoInvite")
        VIDEO_INVITE,

        @SerializedName("RoomsLiveMember")
        ROOMS_LIVE_MEMBER,

        @SerializedName("SmallTeam")
        SMALL_TEAM
    }
}
