/*
 * Declares the callback set that RTC engine events are delivered through, so that a class can
 * subscribe by implementing one interface. The event payloads use Agora's IRtcEngineEventHandler
 * types, a Zego user type and the app's mask types. Every callback returns Unit, so a listener can
 * observe an event but hands nothing back to the dispatcher.
 */
package app.rtc.event.dispatch

import app.mask.BitmapConsumer
import app.mask.MaskState
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler

/**
 * Receives the RTC engine's events from RtcEventDispatcher. Every callback has an empty default, so
 * a listener overrides only the events it needs.
 */
interface RtcEventListener {
    fun onError(error: Int) {}
    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    fun onLastmileQuality(quality: Int) {}
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    fun onRequestToken() {}
    /**
     * The delay and lost values are Short, unlike the other numeric values, so a caller holding
     * Int values has to narrow them with toShort() before calling.
     */
    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}
    /**
     * Both the speakers array and the stats objects in the callbacks below are nullable, so an
     * override must check for null before it reads them.
     */
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}
    fun onAudioRouteChanged(routing: Int) {}
    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}
    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}
    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}
    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}
    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}
    fun onUserJoined(uid: Int, elapsed: Int) {}
    fun onUserOffline(uid: Int, reason: Int) {}
    fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}
    fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}
    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}
    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}
    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}
    fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}
    fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {}
    /**
     * The streamId here is a String, while onStreamMessageError takes an Int streamId. The payload
     * bytes may be null.
     */
    fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {}
    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    /**
     * The RTMP callbacks take a nullable url.
     */
    fun onStreamPublished(url: String?, error: Int) {}
    fun onStreamUnpublished(url: String?) {}
    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {}
    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}
    fun onClientKtvRoleChanged(oldRole: Int, newRole: Int) {}
    fun onMediaState(state: Int) {}
    fun onMediaPlayerPlayingProgress(mills: Long) {}
    fun onAudioStateEvent(state: Int, reason: Int) {}
    /**
     * The mask state arrives together with the list of bitmap consumers that it applies to.
     */
    fun onMaskStateChange(state: MaskState, masks: List<BitmapConsumer>) {}
    /**
     * All three arguments may be null. The jsonData value arrives as raw text, and any parsing is
     * left to the override.
     */
    fun onUserEvent(type: String?, user: ZegoUser?, jsonData: String?) {}
}
