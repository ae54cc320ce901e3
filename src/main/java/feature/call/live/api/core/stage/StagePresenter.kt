package feature.call.live.api.core.stage

import android.content.Context
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import feature.call.live.api.contract.LiveStageCallback

/** Self's place on the call's stage: going on (camera and mic on) and off, and muting. */
class StagePresenter(
    context: Context?,
    private var listener: LiveStageCallback?,
    private val roomManager: RoomManager?,
    private val member: Member?
) {
    fun setListener(listener: LiveStageCallback?) {
        this.listener = listener
    }

    fun setMute(isMute: Boolean) {
        roomManager?.getRoomState()?.setMicOn(!isMute)
    }

    fun startLive(room: VideoRoom) {
        if (RoomUtils.getStageMember(room, member?.id) == null) return
        roomManager?.getRoomState()?.setMicOn(true)
        listener?.onStageStarted()
    }

    fun stopLive(room: VideoRoom) {
        roomManager?.getRoomState()?.setMicOn(false)
        listener?.onStageStopped()
    }

    /** On a retried call: self goes on stage again in the current room. */
    fun startCall() {
        roomManager?.getRoomState()?.getRoom()?.let { startLive(it) }
    }
}
