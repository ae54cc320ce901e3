package app.res.stubs

import im.zego.zegoexpress.entity.ZegoUser

/**
 * @description 事件接口
 */
interface RtcEventListener {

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
     * data may be null while streamId is always non-null.
     */
    fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?)

    /**
     * The parameter types come from the Zego Express SDK, and all three values may be null.
     */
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

    /**
     * RtcEventDispatcher does not override this, so registered handlers never receive it.
     */
    fun onChannelMediaRelayEvent(event: Int)
}
