/*
 * Receives RTC engine callbacks and applies them to one DranoLorManager. It logs events under
 * roomIdTag and updates the manager's shared state, such as buffEndTimes, buffIdByName,
 * buffSkillIds and roomStore. It passes results on to shareScreenWarning, roomApi or the event
 * bus. Several reactions are wrapped in small Runnable classes posted through Threads with zero
 * delay, so they run after the callback returns. Many overrides only call super.
 */
package dranolor.room

import app.event.bus.EventBusProxy
import app.event4.MillisecondEvent
import app.log6.LogFacade as AppLog
import app.media.AudioVolumeInfo
import app.res.stubs.RtcEventHandler
import app.task3.Threads
import com.google.gson.Gson
import com.cydanix.dranolor.dranolor_api.utils.DranoLorReportUtil
import com.daltavia.core.rtc.service.RtcServiceImpl
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.ktv.chorus.model.HostSEIInfo
import im.zego.zegoexpress.entity.ZegoUser
import ktv.log.KtvLogger

class RtcEventListener(private val manager: DranoLorManager) : RtcEventHandler {
    /**
     * A null speakers array logs and records nothing, but SpeakingUsersNotifier is still posted
     * with that null array.
     */
    override fun onAudioVolumeIndication(speakers: Array<out Any?>?, totalVolume: Int) {
        speakers?.forEach { s ->
            AppLog.info(manager.roomIdTag, "onAudioVolumeIndication :: speaker: ${(s as? AudioVolumeInfo)?.uid}  value: ${(s as? AudioVolumeInfo)?.volume} vad::${(s as? AudioVolumeInfo)?.vad}")
        }
        // 获取说话用户id
        Threads.runOnMainDelayed(0, SpeakingUsersNotifier(speakers, manager, this))

        speakers?.let {
            // Entries that are not AudioVolumeInfo are dropped, and recordSpeakers is skipped when
            // none remain.
            val audioInfo = it.filterIsInstance<AudioVolumeInfo>().toTypedArray()
            if (audioInfo.isNotEmpty()) {
                DranoLorReportUtil.recordSpeakers(audioInfo)
            }
        }
    }


    /**
     * Counts, per room, the distinct wall-clock seconds in which it is called and reports the
     * count to shareScreenWarning. Calls for any room other than currentRoomId are ignored, and
     * the first call only stores a timestamp. Example: stored 11 900 ms, call at 12 345 ms;
     * seconds 11 and 12 differ, so the counter goes from 0 to 1 and 1 is reported. A call at 12
     * 800 ms keeps it at 1.
     */
    fun dispatchSpeakDuration(eventKey: String) {
        if (eventKey != manager.currentRoomId) return
        if (manager.buffEndTimes[eventKey] == null) {
            manager.buffEndTimes[eventKey] = System.currentTimeMillis()
            return
        }
        if (System.currentTimeMillis() / 1000 != (manager.buffEndTimes[eventKey] ?: 0) / 1000) {
            manager.buffIdByName[eventKey] = (manager.buffIdByName[eventKey] ?: 0) + 1
        }
        manager.buffEndTimes[eventKey] = System.currentTimeMillis()
        // currentRoomId is the same key as eventKey here, because of the room check at the start.
        manager.shareScreenWarning?.notifySelfSpeakDuration(manager.buffIdByName[manager.currentRoomId] ?: 0)
    }

    override fun onNetworkTypeChanged(quality: Int, type: Int) {
    }

    /**
     * The token request is posted rather than made inside the engine callback.
     */
    override fun onConnectionLost() {
        Threads.runDelayed(0, RequestTokenAction(manager))
    }

    override fun onMediaPlayerPlayingProgress(millisecond: Long) {
        AppLog.info(manager.roomIdTag, "onMediaPlayerPlayingProgress :: millisecond $millisecond")
        // Stores the position in roomStore when one exists, then broadcasts it as a
        // MillisecondEvent.
        manager.roomStore?.lastPlayPosition = millisecond.toInt()
        EventBusProxy.post(MillisecondEvent(millisecond))
    }

    override fun onLeaveChannel(stats: Any?) {
        super.onLeaveChannel(stats)
        AppLog.info(manager.roomIdTag, "onLeaveChannel :: stats $stats")
    }

    override fun onLocalVideoStats(sentBitrate: Int, sentFrameRate: Int) {
        super.onLocalVideoStats(sentBitrate, sentFrameRate)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        AppLog.info(manager.roomIdTag, "onJoinChannelSuccess :: channel $channel ,uid $uid")
        Threads.runDelayed(0, JoinChannelAction(manager))
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        AppLog.info(manager.roomIdTag, "onRejoinChannelSuccess :: channel $channel ,uid $uid")
        manager.logRtcEvent("rtc_service", "rtc_reconnected", "")
        // After a rejoin the room info is rescheduled at once, tagged with its source.
        manager.scheduleRoomInfo(0L, source = "DranoLorManager.onRejoinChannelSuccess")
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        AppLog.info(manager.roomIdTag, "onClientRoleChanged :: oldRole: $oldRole  newRole: $newRole")
        Threads.runDelayed(0, NoOpAction)
    }

    override fun onRoomStateSync(roomName: Int, state: Int, errorCode: Int) {
        super.onRoomStateSync(roomName, state, errorCode)
    }

    override fun onLocalAudioState(state: Int, errorCode: Int, elapsed: Int) {
        super.onLocalAudioState(state, errorCode, elapsed)
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        AppLog.info(manager.roomIdTag, "onRemoteAudioStateChanged :: uid $uid state$state reason $reason")
    }

    override fun onPublishSuccess(streamId: String?, fps: Int) {
        // A successful publish marks the push as successful, then the video mix check runs.
        Threads.runDelayed(0, ResetPushSuccessAction(manager))
    }

    override fun onUserJoined(uid: Int, framewrokType: Int) {
        AppLog.info(manager.roomIdTag, "onUserJoined :: uid $uid")
        Threads.runDelayed(0, IgnoreAction)
    }

    override fun onChannelInfo(roomInfo: String?) {
        super.onChannelInfo(roomInfo)
    }

    override fun onRemoteVideoStats(uid: Int, width: Int, height: Short, framerate: Short) {
        super.onRemoteVideoStats(uid, width, height, framerate)
    }

    override fun onPlayerStateUpdate(streamID: String?, user: ZegoUser?, updateType: String?) {
        super.onPlayerStateUpdate(streamID, user, updateType)
    }

    override fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {
        try {
            val eventKey: String = streamId
            // Only streams whose id contains one of these three markers are decoded; payloads from
            // other streams are dropped.
            if (eventKey.contains("_singer_mic") || eventKey.contains("_singer_mix") || eventKey.contains("_chorus")) {
                data?.let {
                    KtvLogger.log(manager.roomIdTag, "onPlayerRecvSEI SEI:" + String(data, charset = Charsets.UTF_8))
                    // The payload is read as UTF-8 JSON into HostSEIInfo and given to both roomApi
                    // and shareScreenWarning. A parse error lands in the catch and is only logged.
                    val seiInfo = Gson().fromJson(String(data, charset = Charsets.UTF_8), HostSEIInfo::class.java)
                    manager.roomApi?.onPlayerRecvSEI(streamId, seiInfo)
                    manager.shareScreenWarning?.onPlayerRecvSEI(streamId, seiInfo)
                }
            }
        } catch (e: Exception) {
            ZegoAppLog.e(manager.roomIdTag, "onStreamMessage error=$e")
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        AppLog.info(manager.roomIdTag, "onRemoteVideoStateChanged :: uid $uid state$state reason $reason")
        // The engine uid is mapped to a room code to find the member. If no member matches,
        // buffSkillIds is still updated.
        val member = this.manager.currentRoom?.getMemberById(this.manager.getRoomCodeOf(uid))
        // State 0 sets camera_state 10 and adds the uid to buffSkillIds. Every other state sets 11
        // and removes the uid.
        member?.camera_state = if (state == 0) 10 else 11
        if (state == 0) {
            this.manager.buffSkillIds.add(uid)
        } else {
            this.manager.buffSkillIds.remove(uid)
        }
        this.manager.shareScreenWarning?.notifyMemberListChanged()
    }

    override fun onScreenCaptureState(state: Int) {
        super.onScreenCaptureState(state)
        // Only states 4 and 101 act: they remove pending roomInfoRunnable posts, stop capture and
        // stop the share-screen UI.
        when (state) {
            4, 101 -> {
                this.manager.handler.removeCallbacks(this.manager.roomInfoRunnable)
                this.manager.rtcService?.stopScreenCapture()
                this.manager.shareScreenWarning?.stopShareScreen()
            }
        }
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        AppLog.info(manager.roomIdTag, "onAudioMixingStateChanged :: state $state  errorCode $errorCode")
        // Only error code 723 advances to the next song; every other code is just logged.
        if (errorCode == 723) {
            // 播放下一首
            manager.roomStore?.playNext()
        }
    }

    /**
     * Like NoOpAction below, this runnable does nothing when run.
     */
    object IgnoreAction : Runnable {
        override fun run() {
        }
    }

    object NoOpAction : Runnable {
        override fun run() {
        }
    }

    /**
     * JoinChannelEvent is posted last, after handler registration, the push check and the
     * take-seat stream reset.
     */
    class JoinChannelAction(private val manager: DranoLorManager) : Runnable {
        override fun run() {
            this.manager.rtcService?.registerEventHandler(this.manager.eventHandler)
            this.manager.checkPushSuccess()
            RtcServiceImpl.getInstance()?.resetTakeSeatStreamId()
            EventBusProxy.post(JoinChannelEvent())
        }
    }

    class ResetPushSuccessAction(private val manager: DranoLorManager) : Runnable {
        override fun run() {
            this.manager.rtcService?.setPushSuccess(true)
            this.manager.checkUpdateVideoMix()
        }
    }

    class RequestTokenAction(private val manager: DranoLorManager) : Runnable {
        override fun run() {
            this.manager.requestToken()
        }
    }
}
