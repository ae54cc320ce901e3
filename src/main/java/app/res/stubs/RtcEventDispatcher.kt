/*
 * Forwards each RTC callback it receives to every registered RtcEventHandler, normally after
 * writing a log line. addEventHandler, removeEventHandler and clearEventHandlers maintain the one
 * list that each override walks. Volume indication, network quality and audio quality are logged
 * at trace level and most others at d, while onCustomCommandReceived and onAudioMixingFinished
 * forward with no log. onJoinChannelSuccess also records a tracking event before forwarding.
 * dispatchMaskStateChange is not an override; callers invoke it directly to push mask changes
 * through the same list.
 */
package app.res.stubs

import app.apm.ApmSdk
import app.mask.BitmapConsumer
import app.mask.MaskState
import app.res.ids2.RtcLogger
import com.daltavia.core.rtc.RtcService
import im.zego.zegoexpress.entity.ZegoUser

/**
 * @description 事件分发
 * @see [RtcEventListener]
 */
class RtcEventDispatcher : BaseRtcEventListener() {

    /**
     * Handlers run in registration order, once per registration. A handler must not add or remove
     * handlers from inside a callback, because each dispatch loop iterates this list directly.
     * None of the overrides call super, so the base class's infoReport logging never runs here.
     */
    private val eventHandlers = mutableListOf<RtcEventHandler>()

    /**
     * There is no duplicate check: a handler added twice is called twice per event, and one
     * removeEventHandler call drops only its first occurrence.
     */
    fun addEventHandler(handler: RtcEventHandler) {
        eventHandlers.add(handler)
    }

    fun removeEventHandler(eventHandler: RtcEventHandler) {
        // Removing a handler that was never added leaves the list unchanged.
        if (eventHandlers.contains(eventHandler)) {
            eventHandlers.remove(eventHandler)
        }
    }

    fun clearEventHandlers() {
        // After this, callbacks still log but reach no handler until addEventHandler is called
        // again.
        eventHandlers.clear()
    }

    override fun onClientKtvRoleChanged(oldRole: Int, newRole: Int) {
        RtcLogger.getLogger().d(
            tag,
            "onClientKtvRoleChanged :: oldRole = $oldRole, newRole = $newRole"
        )
        // No loop catches exceptions, so a handler that throws stops delivery to the handlers
        // after it, and the exception goes back to whoever invoked the callback.
        for (handler in eventHandlers) {
            handler.onClientKtvRoleChanged(oldRole, newRole)
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        RtcLogger.getLogger().d(tag, "onUserOffline :: uid = $uid, reason = $reason")
        for (handler in eventHandlers) {
            handler.onUserOffline(uid, reason)
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        RtcLogger.getLogger().d(tag, "onUserJoined :: uid = $uid, elapsed = $elapsed")
        for (handler in eventHandlers) {
            handler.onUserJoined(uid, elapsed)
        }
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        RtcLogger.getLogger().d(tag, "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole")
        for (handler in eventHandlers) {
            handler.onClientRoleChanged(oldRole, newRole)
        }
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        RtcLogger.getLogger().d(
            tag,
            "onRemoteAudioStateChanged :: uid = $uid, state = $state, reason = $reason, elapsed = $elapsed"
        )
        for (handler in eventHandlers) {
            handler.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        }
    }

    override fun onLeaveChannel(data: Any?) {
        // Only a marker is logged. data goes to the handlers but not into this log line, and the
        // base class's version, which prints it, is not called.
        RtcLogger.getLogger().d(tag, "onLeaveChannel ::")
        for (handler in eventHandlers) {
            handler.onLeaveChannel(data)
        }
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        RtcLogger.getLogger().d(tag, "onJoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed")
        // The event is written before any handler runs, so it is recorded even if a handler later
        // throws. uid and elapsed are stored as strings, for example uid 1024 becomes "1024".
        ApmSdk.getStorage().track("/core/rtc/join_channel_success") {
            this["channel_id"] = channel
            this["uid"] = uid.toString()
            // Falls back to "unknown" when there is no shared RtcService instance or it returns
            // null; live_mode does the same below.
            this["service_type"] = RtcService.getSharedInstance()?.getServiceType()?.value ?: "unknown"
            this["live_mode"] = RtcService.getSharedInstance()?.getLiveMode()?.toString() ?: "unknown"
            this["elapsed"] = elapsed.toString()
            this["status"] = "success"
        }
        for (handler in eventHandlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onMediaPlayerPlayingProgress(millisecond: Long) {
        RtcLogger.getLogger().d(tag, "onMediaPlayerPlayingProgress :: millisecond = $millisecond")
        for (handler in eventHandlers) {
            handler.onMediaPlayerPlayingProgress(millisecond)
        }
    }

    override fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {
        // Only the payload length is logged, never its bytes, and a null payload logs as "null".
        RtcLogger.getLogger().d(
            tag,
            "onStreamMessage :: uid = $uid, streamId = $streamId, data = ${data?.size}"
        )
        for (handler in eventHandlers) {
            handler.onStreamMessage(uid, streamId, data)
        }
    }

    /**
     * Forwarded with no log line, so this event leaves no trace here.
     */
    override fun onCustomCommandReceived(command: String?, user: ZegoUser?, roomId: String?) {
        for (handler in eventHandlers) {
            handler.onCustomCommandReceived(command, user, roomId)
        }
    }

    override fun onAudioVolumeIndication(speakers: Array<out Any?>?, totalVolume: Int) {
        // A null speakers array logs its count as "null" and is still passed to every handler
        // unchanged.
        RtcLogger.getLogger().trace(
            tag,
            "onAudioVolumeIndication :: speakers count = ${speakers?.size}, totalVolume = $totalVolume"
        )
        for (handler in eventHandlers) {
            handler.onAudioVolumeIndication(speakers, totalVolume)
        }
    }

    override fun onRequestToken() {
        RtcLogger.getLogger().d(tag, "onRequestToken ::")
        for (handler in eventHandlers) {
            handler.onRequestToken()
        }
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        RtcLogger.getLogger().d(
            tag,
            "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed"
        )
        for (handler in eventHandlers) {
            handler.onRejoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        RtcLogger.getLogger().d(
            tag,
            "onFirstLocalVideoFrame :: width = $width, height = $height, elapsed = $elapsed"
        )
        for (handler in eventHandlers) {
            handler.onFirstLocalVideoFrame(width, height, elapsed)
        }
    }

    override fun onStreamPublished(url: String?, error: Int) {
        RtcLogger.getLogger().d(tag, "onStreamPublished :: url = $url, error = $error")
        for (handler in eventHandlers) {
            handler.onStreamPublished(url, error)
        }
    }

    override fun onStreamUnpublished(url: String?) {
        RtcLogger.getLogger().d(tag, "onStreamUnpublished :: url = $url")
        for (handler in eventHandlers) {
            handler.onStreamUnpublished(url)
        }
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        RtcLogger.getLogger().d(
            tag,
            "onFirstRemoteVideoFrame :: uid = $uid, width = $width, height = $height, elapsed = $elapsed"
        )
        for (handler in eventHandlers) {
            handler.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        }
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        // Logged at trace level, like volume indication and audio quality, rather than d.
        RtcLogger.getLogger().trace(
            tag,
            "onNetworkQuality :: uid = $uid, txQuality = $txQuality, rxQuality = $rxQuality"
        )
        for (handler in eventHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality)
        }
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        RtcLogger.getLogger().trace(
            tag,
            "onAudioQuality :: uid = $uid, quality = $quality, delay = $delay, lost = $lost"
        )
        for (handler in eventHandlers) {
            handler.onAudioQuality(uid, quality, delay, lost)
        }
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        RtcLogger.getLogger().d(
            tag,
            "onAudioMixingStateChanged :: state = $state, errorCode = $errorCode"
        )
        for (handler in eventHandlers) {
            handler.onAudioMixingStateChanged(state, errorCode)
        }
    }

    /**
     * Forwarded with no log line, unlike onAudioMixingStateChanged above.
     */
    override fun onAudioMixingFinished(reason: Int) {
        for (handler in eventHandlers) {
            handler.onAudioMixingFinished(reason)
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        RtcLogger.getLogger().d(
            tag,
            "onRemoteVideoStateChanged :: uid = $uid, state = $state, reason = $reason, elapsed = $elapsed"
        )
        for (handler in eventHandlers) {
            handler.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        }
    }

    override fun onChannelMediaRelayEvent(event: Int) {
        RtcLogger.getLogger().d(tag, "onChannelMediaRelayEvent :: event = $event")
        for (handler in eventHandlers) {
            handler.onChannelMediaRelayEvent(event)
        }
    }

    /**
     * masks.joinToString() uses each element's toString with ", " between them, so two consumers
     * log as "a, b" and an empty list logs nothing after "masks = ". The log line says
     * onMaskStateChange, the handler method it calls.
     */
    fun dispatchMaskStateChange(state: MaskState, masks: List<BitmapConsumer>) {
        RtcLogger.getLogger().d(
            tag,
            "onMaskStateChange :: state = $state, masks = ${masks.joinToString()}"
        )
        for (handler in eventHandlers) {
            handler.onMaskStateChange(state, masks)
        }
    }

}
