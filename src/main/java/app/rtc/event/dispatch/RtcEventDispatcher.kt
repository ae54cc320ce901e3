/*
 * Receives RTC engine callbacks through its RtcEventAdapter overrides and passes each one on to
 * every registered RtcEventListener, in the order the listeners were added. Most overrides first
 * write a log line through RtcLogger. Errors use the error level, quality and stats events use
 * info, and lifecycle events use debug. Each override then loops over the listeners list and calls
 * the matching listener method with the same arguments. A successful join also records an
 * analytics event before listeners hear of it. The listener list is the only state, and
 * addListener, removeListener and clearListeners are what change it.
 */
package app.rtc.event.dispatch

import app.tracking3.AnalyticsTracker
import app.res.ids2.RtcLogger
import app.mask.MaskState
import app.mask.BitmapConsumer
import com.daltavia.core.rtc.RtcService
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler

class RtcEventDispatcher : RtcEventAdapter() {
    /**
     * This is public as a JVM field, so Java code can read or change the list directly without
     * going through addListener or removeListener. The list keeps insertion order, which is the
     * order each event is delivered, and it can hold the same listener more than once.
     */
    @JvmField
    val listeners = ArrayList<RtcEventListener>()
    override fun onError(error: Int) {
        RtcLogger.getInstance().e(tag(), "onError :: err = $error")
        // Dispatch walks the list with its iterator. If a listener adds or removes listeners from
        // inside this callback, the loop throws ConcurrentModificationException, and the same
        // holds for every loop below.
        for (eventHandler in listeners) {
            eventHandler.onError(error)
        }
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        RtcLogger.getInstance().i(
            tag(),
            "onNetworkQuality :: uid = " + uid + ", txQuality = " + txQuality + ", rxQuality = " + rxQuality
        )
        for (eventHandler in listeners) {
            eventHandler.onNetworkQuality(uid, txQuality, rxQuality)
        }
    }

    override fun onLastmileQuality(quality: Int) {
        RtcLogger.getInstance().d(tag(), "onLastmileQuality :: quality = $quality")
        for (eventHandler in listeners) {
            eventHandler.onLastmileQuality(quality)
        }
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        RtcLogger.getInstance()
            .d(tag(), "onJoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed")
        // Tracking runs before any listener is told about the join. Both service fields fall back
        // to "unknown" when there is no shared RtcService or when its getter returns null. Ints
        // are sent as strings, so uid 1001 is sent as "1001".
        AnalyticsTracker.getInstance().track("/core/rtc/join_channel_success") {
            put("channel_id", channel)
            put("uid", "$uid")
            put("service_type", RtcService.getSharedInstance()?.getServiceType()?.value ?: "unknown")
            put("live_mode", RtcService.getSharedInstance()?.getLiveMode()?.toString() ?: "unknown")
            put("elapsed", "$elapsed")
            put("status", "success")
        }
        for (eventHandler in listeners) {
            eventHandler.onJoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        RtcLogger.getInstance().d(
            tag(),
            "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed"
        )
        for (eventHandler in listeners) {
            eventHandler.onRejoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onRequestToken() {
        RtcLogger.getInstance().d(tag(), "onRequestToken ::")
        for (eventHandler in listeners) {
            eventHandler.onRequestToken()
        }
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        // The Short delay and loss values are widened with toInt only for the log message.
        // Listeners still receive the original Short values.
        RtcLogger.getInstance().i(
            tag(),
            "onAudioQuality :: uid = $uid, quality = $quality, delay = ${
                delay.toInt()
            }, lost = ${lost.toInt()}"
        )
        for (eventHandler in listeners) {
            eventHandler.onAudioQuality(uid, quality, delay, lost)
        }
    }

    override fun onAudioVolumeIndication(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        // Speakers are logged as comma-separated uid:volume pairs, so two entries become "7:120,
        // 9:30". A null array logs as "null" and is still forwarded as null.
        RtcLogger.getInstance().i(
            tag(),
            "onAudioVolumeIndication :: speakers = ${speakers?.joinToString { "${it.uid}:${it.volume}" }}, totalVolume = $totalVolume"
        )
        for (eventHandler in listeners) {
            eventHandler.onAudioVolumeIndication(speakers, totalVolume)
        }
    }

    override fun onAudioRouteChanged(routing: Int) {
        RtcLogger.getInstance().d(tag(), "onAudioRouteChanged :: routing = $routing")
        for (eventHandler in listeners) {
            eventHandler.onAudioRouteChanged(routing)
        }
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        // Stats are only forwarded here, not logged, and a null stats object reaches listeners
        // unchanged.
        RtcLogger.getInstance().d(tag(), "onLeaveChannel ::")
        for (eventHandler in listeners) {
            eventHandler.onLeaveChannel(stats)
        }
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
        // The message relies on the stats object's own toString, and null stats log as "null".
        RtcLogger.getInstance().i(tag(), "onRtcStats :: stats = $stats")
        for (eventHandler in listeners) {
            eventHandler.onRtcStats(stats)
        }
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        RtcLogger.getInstance().d(
            tag(),
            "onFirstLocalVideoFrame :: width = $width, height = $height, elapsed = $elapsed"
        )
        for (eventHandler in listeners) {
            eventHandler.onFirstLocalVideoFrame(width, height, elapsed)
        }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        RtcLogger.getInstance().d(
            tag(),
            "onFirstRemoteVideoDecoded :: uid = $uid, width = $width, height = $height, elapsed = $elapsed"
        )
        for (eventHandler in listeners) {
            eventHandler.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
        }
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        RtcLogger.getInstance().d(
            tag(),
            "onFirstRemoteVideoFrame :: uid = $uid, width = $width, height = $height, elapsed = $elapsed"
        )
        for (eventHandler in listeners) {
            eventHandler.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        RtcLogger.getInstance().d(tag(), "onUserJoined :: uid = $uid, elapsed = $elapsed")
        for (eventHandler in listeners) {
            eventHandler.onUserJoined(uid, elapsed)
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        RtcLogger.getInstance().d(tag(), "onUserOffline :: uid = $uid, reason = $reason")
        for (eventHandler in listeners) {
            eventHandler.onUserOffline(uid, reason)
        }
    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
        // Each field is read with a safe call, so null stats print "null" for all four values. The
        // percent sign is literal text added after the loss rate.
        RtcLogger.getInstance().i(
            tag(),
            "onRemoteVideoStats :: receiveBitrate = ${stats?.receivedBitrate}, decodeFrameRate = ${stats?.decoderOutputFrameRate}, renderFrameRate = ${stats?.rendererOutputFrameRate}, packetLossRate = ${stats?.packetLossRate}%"
        )
        for (eventHandler in listeners) {
            eventHandler.onRemoteVideoStats(stats)
        }
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
        RtcLogger.getInstance().i(tag(), "onRemoteAudioStats ::")
        for (eventHandler in listeners) {
            eventHandler.onRemoteAudioStats(stats)
        }
    }

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
        RtcLogger.getInstance().i(tag(), "onLocalVideoStats ::")
        for (eventHandler in listeners) {
            eventHandler.onLocalVideoStats(stats)
        }
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        RtcLogger.getInstance()
            .d(tag(), "onAudioMixingStateChanged :: state = $state, errorCode = $errorCode")
        for (eventHandler in listeners) {
            eventHandler.onAudioMixingStateChanged(state, errorCode)
        }
    }

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
        RtcLogger.getInstance().d(tag(), "onLastmileProbeResult ::")
        for (eventHandler in listeners) {
            eventHandler.onLastmileProbeResult(result)
        }
    }

    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
        RtcLogger.getInstance()
            .d(tag(), "onLocalVideoStateChanged :: localVideoState = $localVideoState, error = $error")
        for (eventHandler in listeners) {
            eventHandler.onLocalVideoStateChanged(localVideoState, error)
        }
    }

    override fun onStreamMessageError(
        uid: Int,
        streamId: Int,
        error: Int,
        missed: Int,
        cached: Int
    ) {
        RtcLogger.getInstance().d(
            tag(),
            "onStreamMessageError :: uid = $uid, streamId = $streamId, error = $error, missed = $missed, cached = $cached"
        )
        for (eventHandler in listeners) {
            eventHandler.onStreamMessageError(uid, streamId, error, missed, cached)
        }
    }

    override fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {
        // Only the payload length goes to the log, never its bytes, and null data logs as "null".
        RtcLogger.getInstance()
            .d(tag(), "onStreamMessage :: uid = $uid, streamId = $streamId, data = ${data?.size}")
        for (eventHandler in listeners) {
            eventHandler.onStreamMessage(uid, streamId, data)
        }
    }

    override fun onRemoteAudioStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        RtcLogger.getInstance().d(
            tag(),
            "onRemoteAudioStateChanged :: uid = $uid, state = $state, reason = $reason, elapsed = $elapsed"
        )
        for (eventHandler in listeners) {
            eventHandler.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        RtcLogger.getInstance().d(
            tag(),
            "onRemoteVideoStateChanged :: uid = $uid, state = $state, reason = $reason, elapsed = $elapsed"
        )
        for (eventHandler in listeners) {
            eventHandler.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        }
    }

    override fun onStreamPublished(url: String?, error: Int) {
        RtcLogger.getInstance().d(tag(), "onStreamPublished :: url = $url, error = $error")
        for (eventHandler in listeners) {
            eventHandler.onStreamPublished(url, error)
        }
    }

    override fun onStreamUnpublished(url: String?) {
        RtcLogger.getInstance().d(tag(), "onStreamUnpublished :: url = $url")
        for (eventHandler in listeners) {
            eventHandler.onStreamUnpublished(url)
        }
    }

    override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
        RtcLogger.getInstance()
            .d(tag(), "onRtmpStreamingStateChanged :: url = $url, state = $state, errCode =$errCode")
        for (eventHandler in listeners) {
            eventHandler.onRtmpStreamingStateChanged(url, state, errCode)
        }
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        RtcLogger.getInstance().d(tag(), "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole")
        for (eventHandler in listeners) {
            eventHandler.onClientRoleChanged(oldRole, newRole)
        }
    }

    override fun onClientKtvRoleChanged(oldRole: Int, newRole: Int) {
        RtcLogger.getInstance().d(tag(), "onClientKtvRoleChanged :: oldRole = $oldRole, newRole = $newRole")
        for (eventHandler in listeners) {
            eventHandler.onClientKtvRoleChanged(oldRole, newRole)
        }
    }

    /**
     * This event is forwarded without any log line, unlike most events here.
     */
    override fun onMediaState(state: Int) {
        for (eventHandler in listeners) {
            eventHandler.onMediaState(state)
        }
    }

    override fun onMediaPlayerPlayingProgress(mills: Long) {
        // This logs on every progress callback at debug level.
        RtcLogger.getInstance()
            .d(tag(), "onMediaPlayerPlayingProgress :: millisecond = $mills")
        for (eventHandler in listeners) {
            eventHandler.onMediaPlayerPlayingProgress(mills)
        }
    }

    override fun onAudioStateEvent(state: Int, reason: Int) {
        // The base adapter's handling runs first and forwarding follows, with no log line written
        // here.
        super.onAudioStateEvent(state, reason)
        for (eventHandler in listeners) {
            eventHandler.onAudioStateEvent(state, reason)
        }
    }

    override fun onMaskStateChanged(state: MaskState, masks: List<BitmapConsumer>) {
        RtcLogger.getInstance()
            .d(tag(), "onMaskStateChange :: state = $state, masks = ${masks.joinToString()}")
        for (eventHandler in listeners) {
            // The listener method is named onMaskStateChange, while this override is
            // onMaskStateChanged. Renaming one does not rename the other.
            eventHandler.onMaskStateChange(state, masks)

        }
    }

    /**
     * Type, user and JSON text are passed through as given, nulls included, and nothing is logged.
     */
    override fun onUserEvent(type: String?, user: ZegoUser?, jsonData: String?) {
        for (eventHandler in listeners) {
            eventHandler.onUserEvent(type, user, jsonData)
        }
    }

    /**
     * This removes only the first equal entry, so a listener added twice is still registered once
     * after one call. Removing a listener that was never added does nothing.
     */
    fun removeListener(eventHandler: RtcEventListener) {
        if (listeners.contains(eventHandler)) {
            listeners.remove(eventHandler)
        }
    }

    /**
     * There is no duplicate check, so adding the same handler twice makes it receive every event
     * twice.
     */
    fun addListener(handler: RtcEventListener) {
        listeners.add(handler)
    }

    /**
     * This drops all listeners at once. Later events are still logged, and joins still tracked,
     * but they reach no listener.
     */
    fun clearListeners() {
        listeners.clear()
    }
}
