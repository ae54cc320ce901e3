package feature.live.room.video.data.type

import cn.com.elradex.live.common.bean.VideoRoomExt

/** The video room's modes: the team (public) room and the private rooms. */
object RoomMode {
    @JvmStatic
    fun getTeamMode(): Int = VideoRoomExt.PUBLIC_VIDEO
}
