/*
 * Declares the operations an RTC engine wrapper exposes to the app: joining and leaving regular
 * and fleet channels, muting and publishing audio and video, preview and screen capture, audio
 * mixing, effects, recording, CDN relay and data streams. Most methods return an Int status whose
 * meaning the implementation defines. A few also take lambdas through which the implementation
 * reports results. Only setAudioMixingPosition has a default body, so every other member must be
 * implemented.
 */
package app.res.stubs

import android.content.Context
import android.view.TextureView
import app.media.ChannelInfoRegistry
import app.media.VideoCanvas
import app.media.VideoEncoderConfiguration

interface RtcEngineCallback {
    /**
     * Registers a lambda that the implementation can invoke with a nullable recording flag and a
     * nullable file path, so receivers must handle null in both.
     */
    fun setAudioRecordCallback(callback: (isRecord: Boolean?, recordFilePath: String?) -> Unit)

    fun addPublishStreamUrl(url: String, transcodingEnabled: Boolean): Int

    fun bindCdnVideo(cdnUrl: String, remote: VideoCanvas): Int

    fun renewToken(token: String?): Int

    fun muteLocalVideoStream(muted: Boolean): Int

    fun setLogFile(filePath: String): Int

    fun setPkMode(pkMode: Boolean)

    fun isSpeakerphoneEnabled(): Boolean

    fun enableCustomVideoCapture(enable: Boolean)

    fun muteAllRemoteVideoStreams(muted: Boolean): Int

    fun stopAudioRecording(): Int

    fun disconnectScreenCapture()

    fun stopPreview(): Int

    fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelInfoRegistry): Int

    fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int

    fun muteAllRemoteAudioStreams(muted: Boolean): Int

    fun setupRemoteVideo(remote: VideoCanvas?): Int

    fun setLocalVoiceReverbPreset(preset: Int): Int

    fun setParameters(parameters: String): Int

    fun getRenderTextureView(context: Context): TextureView

    fun switchMusicType(pathToSwitch: String?, position: Int): Int

    fun createDataStream(reliable: Boolean, ordered: Boolean): Int

    fun resumeScreenCapture()

    fun stopAudioMixing(): Int

    fun setEnableSpeakerphone(enabled: Boolean): Int

    fun enableVideo(): Int

    fun getAudioMixingPlayoutVolume(): Int

    fun startPreview(): Int

    fun adjustAudioMixingVolume(volume: Int): Int

    fun getAudioMixingCurrentPosition(): Int

    /**
     * The default body does nothing and returns -1, so an implementation that does not override it
     * never moves the mixing position.
     */
    fun setAudioMixingPosition(pos: Int): Int = -1

    fun disableAudio(): Int

    fun getAudioMixingDuration(): Int

    fun setupLocalShareScreenPreview(local: VideoCanvas?): Int

    fun setGameMode(isGameMode: Boolean)

    fun pushVideoFrame(frame: VideoFrame): Boolean

    fun sendStreamMessage(streamId: Int, message: ByteArray): Int

    fun setClientRole(role: Int): Int

    fun setChannelProfile(profile: Int): Int

    fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int

    /**
     * Adds startPos to the four-argument overload above; whether one delegates to the other is
     * left to the implementation.
     */
    fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int

    fun muteLocalAudioStream(muted: Boolean): Int

    fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean): Int

    fun adjustRecordingSignalVolume(volume: Int): Int

    fun setFleetClientRole(role: Int)

    fun uploadRtcLog(call: (result: Int?) -> Unit)

    /**
     * Channel handles are typed Any here, so an implementation has to cast to its own channel type
     * before using one.
     */
    fun destroyRtcChannel(rtcChannel: Any)

    fun setScreenCaptureSource()

    fun getFleetChannelId(): String?

    fun enableAudio(): Int

    fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int

    fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration): Int

    fun setKtvMode(isKtvMode: Boolean)

    fun stopScreenCapture()

    fun leaveRtcChannel(rtcChannel: Any)

    fun leaveChannel(): Int

    fun removePublishStreamUrl(url: String): Int

    /**
     * Returns an Int right away and also hands cb a nullable result and an untyped payload, so a
     * caller may need to check both.
     */
    fun joinChannel(
        token: String?,
        channelName: String?,
        optionalInfo: String?,
        optionalUid: Int,
        liveId: Int?,
        prefix: String?,
        cb: (result: Int?, any: Any?) -> Unit
    ): Int

    fun setAudioProfile(profile: Int, scenario: Int): Int

    fun destroy()

    /**
     * The fleet counterpart of joinChannel, taking no token; leaveFleetChannel and
     * getFleetChannelId are the matching fleet members.
     */
    fun joinFleetChannel(channelName: String?, uid: Int, optionalInfo: String?, result: (result: Int?, any: Any?) -> Unit): Int

    fun pauseAudioMixing(): Int

    fun startAudioRecording(filePath: String, quality: Int): Int

    fun startScreenCapture(captureVideo: Boolean, captureAudio: Boolean, captureParams: String)

    fun setKtvRole(role: Int): Int

    fun disableVideo(): Int

    fun resumeAudioMixing(): Int

    fun stopChannelMediaRelay(): Int

    fun enableLocalVideo(enabled: Boolean): Int

    fun leaveFleetChannel(): Int
}
