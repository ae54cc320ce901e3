/*
 * Gives every RtcEventListener callback a default body, so subclasses override only the events
 * they care about. User joined and offline, role change, leave, join, rejoin and first-local-frame
 * callbacks send an infoReport through RtcLogger with the flag true. Media-player progress and
 * audio-mixing state go to the plain i level, and every other callback does nothing.
 */
package app.res.stubs

import app.res.ids2.RtcLogger
import im.zego.zegoexpress.entity.ZegoUser

/**
 * @description 事件接口的默认实现
 */
open class BaseRtcEventListener : RtcEventListener {

    /**
     * Read from the runtime class, so each subclass logs under its own simple name rather than
     * BaseRtcEventListener.
     */
    protected val tag: String = javaClass.simpleName

    /**
     * Left empty, like the other quality, stream and video callbacks here; a subclass must
     * override it to react.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    }

    override fun onClientKtvRoleChanged(oldRole: Int, newRole: Int) {
    }

    /** 观众离开回调 */
    override fun onUserOffline(uid: Int, reason: Int) {
        RtcLogger.getLogger().infoReport(tag, "onUserOffline :: uid = $uid, reason = $reason", true)
    }

    /** 观众加入回调 */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        RtcLogger.getLogger().infoReport(tag, "onUserJoined :: uid = $uid, elapsed = $elapsed", true)
    }

    /** 观众转播转化回调 */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        RtcLogger.getLogger().infoReport(tag, "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole", true)
    }

    /** Remote Audio State Change */
    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    }

    /** leaveChannel */
    override fun onLeaveChannel(data: Any?) {
        // A null data value prints as "null" in the message.
        RtcLogger.getLogger().infoReport(tag, "onLeaveChannel::$data", true)
    }

    /** joinChannel Success */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        RtcLogger.getLogger().infoReport(tag, "onJoinChannelSuccess :: uid = $uid,channel = $channel,elapsed = $elapsed", true)
    }

    /** 背景音乐事件回调 */
    override fun onMediaPlayerPlayingProgress(millisecond: Long) {
        // Logged with i and no report flag, unlike the user, channel and role callbacks above.
        RtcLogger.getLogger().i(tag, "onMediaPlayerPlayingProgress :: millisecond = $millisecond")
    }

    override fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {
    }

    override fun onCustomCommandReceived(command: String?, user: ZegoUser?, roomId: String?) {
    }

    /** 音量检测回调 */
    override fun onAudioVolumeIndication(speakers: Array<out Any?>?, totalVolume: Int) {
    }

    /** Token 过期处理 */
    override fun onRequestToken() {
    }

    /** 重新加入频道后的回调 */
    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        RtcLogger.getLogger().infoReport(tag, "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed", true)
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        // The two literals join with no space, so the message reads "...onFirstLocalVideoFrame
        // ::width = 1280,height = 720,elapsed = 35".
        RtcLogger.getLogger().infoReport(tag, "本地视频第一帧已显示-onFirstLocalVideoFrame ::" +
                "width = $width,height = $height,elapsed = $elapsed", true)
    }

    override fun onStreamPublished(url: String?, error: Int) {
    }

    override fun onStreamUnpublished(url: String?) {
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        RtcLogger.getLogger().i(tag, "onAudioMixingStateChanged :: state = $state, errorCode = $errorCode")
    }

    override fun onAudioMixingFinished(reason: Int) {
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    }

    override fun onChannelMediaRelayEvent(event: Int) {
    }

}
