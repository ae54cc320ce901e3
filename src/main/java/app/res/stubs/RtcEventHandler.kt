/*
 * Declares one callback per engine event, each a no-op by default, so adding a method needs no
 * change in existing handlers. Every callback returns Unit, so a handler can observe an event but
 * hands nothing back to the dispatcher. Most parameters are plain numbers or strings; the two
 * ZegoUser ones come from the ZEGO Express SDK.
 */
package app.res.stubs

import app.mask.BitmapConsumer
import app.mask.MaskState
import im.zego.zegoexpress.entity.ZegoUser

/**
 * Receives the RTC engine's events from RtcEventDispatcher. Every callback has an empty default, so
 * a handler overrides only the events it needs.
 */
interface RtcEventHandler {
    fun onClientKtvRoleChanged(oldRole: Int, newRole: Int) {}
    fun onUserOffline(uid: Int, reason: Int) {}
    fun onUserJoined(uid: Int, elapsed: Int) {}
    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}
    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    /**
     * Typed Any?, so a handler must check the type before reading the stats.
     */
    fun onLeaveChannel(stats: Any?) {}
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    fun onMediaPlayerPlayingProgress(millisecond: Long) {}
    /**
     * data may be null, so read it only after a null check.
     */
    fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {}
    fun onCustomCommandReceived(command: String?, user: ZegoUser?, roomId: String?) {}
    /**
     * Elements are Any?, so a handler casts each speaker to the type the dispatcher passes.
     */
    fun onAudioVolumeIndication(speakers: Array<out Any?>?, totalVolume: Int) {}
    fun onRequestToken() {}
    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}
    fun onStreamPublished(url: String?, error: Int) {}
    fun onStreamUnpublished(url: String?) {}
    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}
    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}
    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}
    fun onAudioMixingFinished(reason: Int) {}
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    fun onChannelMediaRelayEvent(event: Int) {}
    fun onNetworkTypeChanged(quality: Int, type: Int) {}
    fun onConnectionLost() {}
    fun onLocalVideoStats(sentBitrate: Int, sentFrameRate: Int) {}
    fun onRoomStateSync(roomName: Int, state: Int, errorCode: Int) {}
    fun onLocalAudioState(state: Int, errorCode: Int, elapsed: Int) {}
    fun onPublishSuccess(streamId: String?, fps: Int) {}
    fun onChannelInfo(roomInfo: String?) {}
    fun onRemoteVideoStats(uid: Int, width: Int, height: Short, framerate: Short) {}
    fun onPlayerStateUpdate(streamID: String?, user: ZegoUser?, updateType: String?) {}
    fun onScreenCaptureState(state: Int) {}
    /**
     * Gets the new mask state with a list of bitmap consumers.
     */
    fun onMaskStateChange(state: MaskState, masks: List<BitmapConsumer>) {}
}
