package feature.call.live.api.core.stage

import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.rtc.service.IRtcService

/**
 * The call's state: its room, and whether self's mic and camera publish; the switches go to the
 * call's RTC engine [rtc] (none before the call joins its channel).
 */
class RoomState(private val rtc: () -> IRtcService?) {
    private var room: VideoRoom? = null

    fun getRoom(): VideoRoom? = room

    fun setRoom(room: VideoRoom?) {
        this.room = room
    }

    fun setMicOn(on: Boolean) {
        rtc()?.muteLocalAudioStream(!on)
    }

    fun setCameraOn(on: Boolean) {
        rtc()?.enableLocalVideo(on)
    }
}
