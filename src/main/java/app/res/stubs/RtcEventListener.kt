package app.res.stubs

import app.mask.BitmapConsumer
import app.mask.MaskState
import im.zego.zegoexpress.entity.ZegoUser

/**
 * Methods with empty bodies are optional; the rest must be overridden by every listener.
 */
interface RtcEventListener {
    fun onAudioMixingFinished()

    /**
     * msg is an Int, not text; the string comes in error.
     */
    fun onError(error: String, code: Int, msg: Int)

    fun onSyncPosition(data: Long)

    fun onPublishStateChanged(state: Int, errorCode: Int)

    fun onPlayStateChanged(state: Int, errorCode: Int)

    fun onStreamUrlChanged(newStreamUrl: String, error: Int)

    fun onTokenWillExpire(token: String?) {

    }

    fun onRecordingStateChanged(state: Int, errorCode: Int, duration: Int, fileSize: Int)

    fun onMixedAudioFrame(timestamp: Int, data: Int, dataSize: Short, sampleRate: Short) {

    }

    fun onNetworkChanged(type: Int, quality: Int)

    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {

    }

    fun onFirstVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {

    }

    fun onUserJoined(uid: Int) {

    }

    fun onUserOffline(uid: Int, elapsed: Int) {

    }

    fun onLeaveChannel(stats: Any?) {

    }

    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {

    }

    /**
     * streamId arrives as a String here, while createDataStream returns an Int.
     */
    fun onStreamMessage(uid: Int, streamId: String, msg: ByteArray)

    fun onSpeakersVolume(speakers: Array<Any>, totalVolume: Int)

    fun onUserMessage(roomId: String?, fromUser: ZegoUser?, message: String?) {

    }

    fun onVideoFrameStats(uid: Int, streamType: Int, decodeTimeMS: Int) {

    }

    fun onAudioFrameStats(uid: Int, streamType: Int, decodeTimeMS: Int) {

    }

    fun onConnectionStateChanged(state: Int, reason: Int)

    /**
     * masks may hold null entries, so check each one before use.
     */
    fun onMaskChanged(state: MaskState, masks: List<BitmapConsumer?>) {

    }

}
