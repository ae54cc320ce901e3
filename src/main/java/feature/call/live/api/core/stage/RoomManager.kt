package feature.call.live.api.core.stage

import android.content.Context
import android.os.Handler
import app.api4.RetrofitProvider
import app.modules.shared.api.live.call.LiveCallService
import app.rtc.types.LiveMode
import app.rtc.types.RtcProvider
import app.rtc.types.RtcRole
import cn.com.elradex.member.bean.VideoRoom
import com.elradex.live.common.data.bean.IMCustomMsg
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.service.IRtcService
import feature.room.live.api.callback.LiveRoomCallback
import lib.framework.common.core.api.execute

/**
 * Runs one 1:1 video call: enters its room on the server ([LiveCallService]), joins the room's RTC
 * channel (the app's [RtcService]) and tells the call screen ([listener]) through [handler], as it
 * tells it the room's updates that the socket pushes ([onRoomUpdate]) while the call runs.
 */
class RoomManager(
    private val listener: LiveRoomCallback,
    val context: Context?,
    private val roomId: String,
    private val handler: Handler
) {
    private val api: LiveCallService get() = RetrofitProvider.get(LiveCallService::class.java)
    private var rtc: IRtcService? = null
    private val state = RoomState { rtc }

    init {
        running = this
    }

    fun getRoomState(): RoomState = state

    fun getRtc(): IRtcService? = rtc

    /**
     * Enters the call [room]; with [join] self also joins its RTC channel. The answer's room (when it
     * names one) replaces the room; then the screen shows the stage and starts the call timer. A
     * failure shows the load failure, which a tap retries.
     */
    fun startCall(room: VideoRoom?, join: Boolean) {
        val failed = { msg: String? ->
            handler.post {
                listener.showLoadFailed(msg)
                listener.bindLoadLayoutClick()
            }
        }
        if (room == null) {
            failed(null)
            return
        }
        api.enterRoom(room.room_id ?: roomId, room.live_id).execute {
            onSuccess { _, answer ->
                if (!answer?.room_id.isNullOrEmpty()) state.setRoom(answer)
                val current = state.getRoom() ?: room
                if (join) joinChannel(current)
                handler.post {
                    listener.refreshStageVideoView(state.getRoom())
                    listener.setLiveTimer(true)
                }
            }
            onBusinessError { _, result -> failed(result?.error) }
            onFailure { _, t -> failed(t.message) }
        }
    }

    /** Joins the room's RTC channel (its server's token and channel) as a speaker with video. */
    private fun joinChannel(room: VideoRoom) {
        val server = room.rtc_server ?: return
        val context = context ?: return
        val service = rtc ?: RtcService.getInstance(context, RtcProvider.ZEGO.value) ?: return
        rtc = service
        service.setLiveMode(LiveMode.VIDEO_CALL)
        service.joinChannel(
            server.access_token, server.push_url, server.channel_id ?: room.channel_id,
            RtcRole.MIC_SPEAKER, VideoEncoderConfig.from(server), true
        )
    }

    /** Hangs up on the server; [done] runs whatever the answer, after the channel is left. */
    fun hangUp(roomId: String?, liveId: String?, peerId: String?, done: () -> Unit) {
        api.hangUp(roomId, liveId, peerId).execute(false) {
            onSuccess { _, _ -> release(); done() }
            onBusinessError { _, _ -> release(); done() }
            onFailure { _, _ -> release(); done() }
        }
    }

    /** Leaves the RTC channel. */
    fun release() {
        rtc?.takeIf { it.isJoinChannelInvoked() }?.leaveChannel()
        rtc = null
        if (running === this) running = null
    }

    companion object {
        /** The call that runs, until it is released. */
        private var running: RoomManager? = null

        /**
         * A pushed update of a call's room (its `love_room`, with a hang-up's `hang_up_member_id`)
         * reaches that call's screen.
         */
        @JvmStatic
        fun onRoomUpdate(msg: IMCustomMsg) {
            val call = running ?: return
            if (msg.love_room?.room_id != call.state.getRoom()?.room_id) return
            call.handler.post { call.listener.onRoomInfoUpdate(msg) }
        }
    }
}
