package com.daltavia.core.rtc.service

import android.view.TextureView
import com.daltavia.base.media.camera.camera.CameraController
import com.daltavia.core.rtc.config.VideoEncoderConfig
import app.game.api2.RtcChannel
import app.game.api2.GameEventListener
import app.res.stubs.RtcEventHandler
import app.res.stubs.VideoFrame
import app.lifecycle4.LifecycleMarker
import app.mask.BitmapConsumer
import app.mask.MaskState
import app.rtc.types.LiveMode
import app.rtc.types.RtcProvider
import app.rtc.types.RtcRole
import app.media.ChannelMediaInfo

/**
 * Engine-neutral contract; getServiceType reports which RtcProvider backs an implementation.
 */
interface IRtcService {

    fun isJoinChannelInvoked(): Boolean

    /**
     * Add the event callback when you register.
     * @param eventHandler
     */
    fun registerEventHandler(eventHandler: RtcEventHandler?)

    /**
     * Add the first local frame callback when you register.
     * @param fristFrameListener
     */
    fun registerFirstLocalFrameListener(fristFrameListener: LifecycleMarker?)

    /**
     * Remove the event callback.
     * @param eventHandler
     */
    fun unRegisterEventHandler(eventHandler: RtcEventHandler?)

    /**
     * Clear the event callback when you do not register.
     */
    fun clearEventHandler()

    /**
     * 创建媒体频道
     */
    fun createChannelMediaInfo(channelId: String?, accessToken: String?, uid: Int): ChannelMediaInfo

    /**
     * 停止CDN 频道转发
     */
    fun stopChannelMediaRelay()

    fun retryPushToCDN()

    /**
     * 开启CDN 频道转发
     * @return 0 方法调用成功
     * <0 方法调用失败
     */
    fun startChannelMediaRelay(srcChannelInfo: ChannelMediaInfo?, descChannelInfo: ChannelMediaInfo?): Int

    /**
     * 切换角色
     */
    fun changeRole(role: RtcRole, config: VideoEncoderConfig = VideoEncoderConfig())

    fun getRole(): RtcRole

    /**
     * 切换角色(舰队专用)
     * @param role
     */
    fun changeFleetRole(role: RtcRole)

    /**
     * 设置推流成功状态
     */
    fun setPushSuccess(needSet: Boolean)

    fun setPushUrl(pushUrl: String?)

    fun getFleetChannelId(): String?

    /**
     * Uid is a String here, while the texture, stream and mute methods take an Int uid.
     */
    fun getUid(): String

    fun setUid(uid: String)

    fun getVideoSource(): GameEventListener?

    /**
     * 视频源
     */
    fun setCaptureSource()

    /**
     * 创建数据流
     */
    fun createDataStream(reliable: Boolean, ordered: Boolean): Int

    /**
     * join fleet channel
     */
    fun joinFleetChannel(channelId: String?, role: RtcRole, cb: ((Int?, Any?) -> Unit)? = null)

    /**
     * leave fleet channel
     */
    fun leaveFleetChannel()

    /**
     * The return type is non-null, so callers need no null check.
     */
    fun getTextureView(uid: Int, channelId: String?): TextureView?

    fun bindTextureView(textureView: TextureView?, uid: Int, channelId: String?)

    /**
     * Unlike bindTextureView, the stream is addressed by URL and uid rather than by channel id.
     */
    fun bindCdnTextureView(textureView: TextureView?, url: String, uid: Int)

    /**
     * 将数据发送给频道内的用户
     * @param streamId 数据流ID
     * @param msg  发送消息
     */
    fun sendStreamMessage(streamId: Int, msg: ByteArray)

    /**
     * 自定义视频采集
     */
    fun enableCustomVideoCapture(enable: Boolean)

    /**
     * 自定义视频采集
     */
    fun isEnabledCustomVideoCapture(): Boolean

    /**
     * 自定义视频采集
     */
    fun pushVideoFrame(frame: VideoFrame)

    //-----------------------------------------------------------

    /**
     * adjust  volume
     */
    fun adjustRecordingSignalVolume(recordingVolume: Int)

    /**
     * adjust  volume
     */
    fun adjustAudioMixingVolume(recordingVolume: Int)

    /**
     * 播放伴乐
     * @param inFilePath
     * @param playBack
     * @param channelId
     * @param cycle
     * @param callback
     */
    fun startAudioMixing(inFilePath: String?, playBack: Boolean, channelId: Boolean, cycle: Int, callback: (() -> Unit)?)

    /**
     * 切换音乐类型
     */
    fun switchMusicType(musicType: String?, roomId: Int)

    /**
     * 播放音效
     * @param id           音效id
     * @param effectPath   音效路径
     */
    fun playEffect(id: Int, effectPath: String?, cycle: Int, enable: Boolean)

    /**
     * 播放鼓掌音效
     * @param loopIndex 循环圈
     */
    fun playApplaud(loopIndex: Int, isPlayer: Boolean)

    /**
     * 播放大笑音效
     * @param loopIndex 循环圈
     */
    fun playLaugh(loopIndex: Int, isPlayer: Boolean)

    /**
     * Overloads differ in which of isCreate and loopCount is given; the omitted value is left to
     * the implementation.
     */
    fun playMusic(musicPath: String?, loopCount: Int)

    fun playMusic(musicPath: String?, isCreate: Boolean)

    fun playMusic(musicPath: String?, isCreate: Boolean, loopCount: Int)

    /**
     * The flag is writable from outside, so getIsPlayAudioMixing reflects the last value stored
     * here or by the implementation.
     */
    fun setIsPlayAudioMixing(isPlayingAudioMixing: Boolean)

    fun getIsPlayAudioMixing(): Boolean

    fun getAudioMixingCurrentPosition(): Int

    fun setAudioMixingPosition(pos: Int) {}

    fun getAudioMixingVolume(): Int

    fun getAudioMixingDuration(): Int

    fun stopAudioMixing()

    fun resumeAudioMixing()

    fun pauseAudioMixing()

    /**
     * 停止音乐
     */
    fun stopMusic()

    /**
     * 开始录音
     * @param path     录音文件的绝对路径
     * @param quality  录音音质
     */
    fun startAudioRecording(path: String, quality: Int)

    fun setKtvRole(role: Int)

    /**
     * Both callback arguments are nullable; treat a null success or path as an unknown outcome.
     */
    fun stopAudioRecording(cb: (success: Boolean?, path: String?) -> Unit)

    /**
     * Overload without a callback; use the other one to learn the recorded file path.
     */
    fun stopAudioRecording()

    /**
     * 语音静音
     * @param flag
     */
    fun muteLocalAudioStream(flag: Boolean)

    /**
     * 视频静音
     * @param flag
     */
    fun muteLocalVideoStream(flag: Boolean)

    /**
     * 所有远端用户音频流的接收状态。
     * @param isMute
     */
    fun muteAllRemoteAudioStream(isMute: Boolean)

    /**
     * 远端用户音频流的接收状态。
     * @param uid
     * @param isMute
     */
    fun muteRemoteAudioStream(uid: Int, isMute: Boolean)

    /**
     * 所有远端用户视频流的接收状态。
     * @param isMute
     */
    fun muteAllRemoteVideoStream(isMute: Boolean)

    //-----------------------------------------------------------

    /**
     * 重置声音
     */
    fun resetAudio()

    /**
     * The callback is optional and defaults to null; isSuccess may itself be null.
     */
    fun resetHeadSet(callback: ((isSuccess: Boolean?) -> Unit)? = null)

    /**
     * 销毁实例
     */
    fun destroy()

    /**
     * 切换扬声器状态
     */
    fun switchSpeakerPhone(flag: Boolean): Boolean

    /**
     * 是否是扬声器
     */
    fun isSpeakerphoneEnabled(): Boolean

    fun isVideoEnabled(): Boolean

    /**
     *  加入频道
     */
    fun joinChannel(
        accessToken: String?,
        pushUrl: String?,
        channelId: String?,
        clientRole: RtcRole,
        config: VideoEncoderConfig = VideoEncoderConfig(),
        openCamera: Boolean? = false,
        enableVad: Boolean? = false,
        cb: ((Int?, Any?) -> Unit)? = null
    )

    /**
     *  加入频道
     */
    fun joinChannel(role: RtcRole, config: VideoEncoderConfig)

    /**
     *  加入频道
     */
    fun joinChannel(role: RtcRole)

    fun resetAgoraManagerParams()

    /**
     * enableVideo
     */
    fun enableVideo(videoConfig: VideoEncoderConfig?)

    /**
     * 更新 token
     * @param token
     */
    fun renewToken(token: String?)

    fun disableThreeVideo(disable: Boolean)

    /**
     * @param enable
     */
    fun enableLocalVideo(enable: Boolean)

    /**
     * 保存数据
     * @param key
     * @param value
     */
    fun saveData(key: String?, value: String?, valueJson: String?)

    /**
     * 设置本地混响
     */
    fun setLocalVoiceReverbPreset(audioReverbPreset: Int)

    fun setLiveExt(liveId: Int?, prefix: String?)

    /**
     * 设置 PK 模式
     * @param isPlayingAudioMixing
     */
    fun setPkMode(isPlayingAudioMixing: Boolean)

    /**
     * 从频道离开
     */
    fun leaveChannel()

    /**
     * 离开房间频道
     */
    fun leaveRtcChannel(serviceAgora: RtcChannel)

    fun destroyRtcChannel(serviceAgora: RtcChannel)
    /**
     * 游戏模式
     */
    fun setGameMode(isGame: Boolean)

    fun getLiveMode(): LiveMode?

    fun setLiveMode(liveMode: LiveMode?)
    /**
     * KTV 模式
     */
    fun setAudioKtvMode(isGame: Boolean)

    /**
     * The permission result arrives as a nullable String.
     */
    fun startScreenCapture(mediaProjectionPermissionResultData: String?)

    fun stopScreenCapture()

    fun resumeScreenCapture()
    fun disconnectScreenCapture()

    fun getServiceType(): RtcProvider

    fun setupShareScreenPreview(textureView: TextureView?)

    fun startPreview()

    fun stopPreview()

    fun setChannelJoined(join: Boolean)

    fun setLocalPreview(textureView: TextureView?)

    fun removePushStream()

    fun getCamera(): CameraController?

    /**
     * The list is declared out, so lists of any BitmapConsumer subtype are accepted, but
     * implementations cannot add elements to it.
     */
    fun dispatchMaskState(maskState: MaskState, maskList: MutableList<out BitmapConsumer>)

    /**
     * The result code passed to body is nullable.
     */
    fun uploadRtcLog(body: (result: Int?) -> Unit)
}
