/*
 * Callback contract the RTC layer uses to report channel, stream, audio mixing, recording, network
 * and mask events to the app. Every member up to onMaskChanged has an empty default body, so an
 * implementer may ignore it. Every member from onNetworkQuality on is abstract and must be
 * implemented. Two names are overloaded across that boundary, so each default variant and its
 * abstract variant are separate callbacks.
 */
package app.res.stubs

import app.mask.BitmapConsumer
import app.mask.MaskState
import im.zego.zegoexpress.entity.ZegoUser

/**
 * @description 事件接口
 */
interface RtcEventListener {
    /**
     * No-argument form with an empty default; the onAudioMixingFinished(reason) overload further
     * down is abstract and is a different callback.
     */
    fun onAudioMixingFinished() {

    }

    fun onError(error: String, code: Int, msg: Int) {

    }

    fun onSyncPosition(data: Long) {

    }

    fun onPublishStateChanged(state: Int, errorCode: Int) {

    }

    fun onPlayStateChanged(state: Int, errorCode: Int) {

    }

    fun onStreamUrlChanged(newStreamUrl: String, error: Int) {

    }

    fun onTokenWillExpire(token: String?) {

    }

    fun onRecordingStateChanged(state: Int, errorCode: Int, duration: Int, fileSize: Int) {

    }

    fun onMixedAudioFrame(timestamp: Int, data: Int, dataSize: Short, sampleRate: Short) {

    }

    fun onNetworkChanged(type: Int, quality: Int) {

    }

    fun onFirstVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {

    }

    /**
     * Overload of the abstract onUserJoined(uid, elapsed); overriding one does not cover the
     * other.
     */
    fun onUserJoined(uid: Int) {

    }

    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {

    }

    /**
     * Takes a non-null Array<Any>, unlike onAudioVolumeIndication, where both the speakers array
     * and its elements may be null.
     */
    fun onSpeakersVolume(speakers: Array<Any>, totalVolume: Int) {

    }

    /**
     * ZegoUser comes from the ZEGO Express SDK, so this callback and onCustomCommandReceived carry
     * ZEGO-specific user data.
     */
    fun onUserMessage(roomId: String?, fromUser: ZegoUser?, message: String?) {

    }

    fun onVideoFrameStats(uid: Int, streamType: Int, decodeTimeMS: Int) {

    }

    fun onAudioFrameStats(uid: Int, streamType: Int, decodeTimeMS: Int) {

    }

    fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    fun onMaskChanged(state: MaskState, masks: List<BitmapConsumer?>) {

    }

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)

    fun onClientKtvRoleChanged(oldRole: Int, newRole: Int)

    /** 观众离开回调 */
    fun onUserOffline(uid: Int, reason: Int)

    /** 观众加入回调 */
    fun onUserJoined(uid: Int, elapsed: Int)

    /** 观众转播转化回调 */
    fun onClientRoleChanged(oldRole: Int, newRole: Int)

    /** Remote Audio State Change */
    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)

    /** leaveChannel */
    fun onLeaveChannel(data: Any?)

    /** joinChannel Success */
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int)

    /** 背景音乐事件回调 */
    fun onMediaPlayerPlayingProgress(millisecond: Long)

    /**
     * streamId is a String here, while RtcEngineCallback.sendStreamMessage takes an Int stream id.
     */
    fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?)

    fun onCustomCommandReceived(command: String?, user: ZegoUser?, roomId: String?)

    /** 音量检测回调 */
    fun onAudioVolumeIndication(speakers: Array<out Any?>?, totalVolume: Int)

    /** Token 过期处理 */
    fun onRequestToken()

    /** 重新加入频道后的回调 */
    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int)

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int)

    fun onStreamPublished(url: String?, error: Int)

    fun onStreamUnpublished(url: String?)

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int)

    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short)

    fun onAudioMixingStateChanged(state: Int, errorCode: Int)

    fun onAudioMixingFinished(reason: Int)

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)

    fun onChannelMediaRelayEvent(event: Int)
}
