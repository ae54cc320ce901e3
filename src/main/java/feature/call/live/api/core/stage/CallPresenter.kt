package feature.call.live.api.core.stage

import android.view.SurfaceView
import app.common3.ToastUtils
import app.rtc.types.RtcRole
import base.lib.utils.common.convert.IdConverter
import cn.com.elradex.live.common.bean.BreakTheRoleMsg
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import feature.room.live.api.callback.LiveRoomCallback
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.entity.ZegoCanvas
import sdk.media.core.rtc.view.factory.VideoViewFactory

/**
 * The call's media: self's role, mic, camera and published video in the call's RTC channel (the
 * room manager's), and the views that show each member's video.
 */
class CallPresenter(
    private var listener: LiveRoomCallback?,
    private val roomManager: RoomManager?,
    private val member: Member?
) {
    private var streaming = false
    private var frontCamera = true
    private var mode: VideoViewFactory.Mode? = null

    private val viewFactory = object : VideoViewFactory {
        override fun createSurfaceView(uid: Int): SurfaceView? {
            val context = roomManager?.context ?: return null
            val view = SurfaceView(context)
            // self's camera previews on its own view; the peer's stream plays in the channel
            if (uid == IdConverter.toUid(member?.id, IdConverter.IdType.MEMBER)) {
                ZegoExpressEngine.getEngine()?.startPreview(ZegoCanvas(view))
            }
            return view
        }
    }

    fun setListener(listener: LiveRoomCallback?) {
        this.listener = listener
    }

    fun getViewFactory(): VideoViewFactory? = viewFactory

    fun isStreaming(): Boolean = streaming

    /** Self's video publishes. */
    fun start() {
        streaming = true
        roomManager?.getRoomState()?.setCameraOn(true)
    }

    fun stop() {
        streaming = false
        roomManager?.getRoomState()?.setCameraOn(false)
    }

    /** The mode of member [id]: a speaker while on stage, else none. */
    fun findMode(id: String?): VideoViewFactory.Mode? {
        val room = roomManager?.getRoomState()?.getRoom() ?: return null
        return if (RoomUtils.getStageMember(room, id) != null) VideoViewFactory.Mode.MIC_SPEAKER else null
    }

    fun applyMode(mode: VideoViewFactory.Mode) = setMode(mode)

    fun setMode(mode: VideoViewFactory.Mode) {
        if (this.mode == mode) return
        this.mode = mode
        roomManager?.getRtc()?.changeRole(RtcRole.MIC_SPEAKER)
    }

    fun setMicEnabled(enabled: Boolean) {
        roomManager?.getRoomState()?.setMicOn(enabled)
    }

    /** Applies the room's mic state of self to the channel. */
    fun refreshRoom(room: VideoRoom?) {
        if (room == null) return
        roomManager?.getRoomState()?.setMicOn(RoomUtils.isMicOn(room, member?.id))
    }

    /** Self broke the room's rules: the message shows, and so does the rule mark. */
    fun onBreakTheRole(msg: BreakTheRoleMsg?) {
        msg?.msg?.let { ToastUtils.showToast(it) }
        listener?.onBreakRuleStateChange(true)
    }

    fun switchCamera() {
        frontCamera = !frontCamera
        ZegoExpressEngine.getEngine()?.useFrontCamera(frontCamera)
    }

    /** Publishes self's video again (on) or holds it (off). */
    fun setScreenSharing(on: Boolean) {
        roomManager?.getRtc()?.muteLocalVideoStream(!on)
    }
}
