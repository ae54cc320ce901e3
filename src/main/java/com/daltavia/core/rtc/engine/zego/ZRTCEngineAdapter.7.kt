package com.daltavia.core.rtc.engine.zego

import android.text.TextUtils
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoAudioSourceType
import im.zego.zegoexpress.constants.ZegoDataRecordState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoReverbPreset
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoVideoSourceType
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoVideoConfig
import app.log6.LogFacade
import app.media.LiveTranscoding
import app.media.LocalUserInfo
import app.media.RemoteUserInfo
import app.media.VideoCanvas
import app.media.VideoEncoderConfiguration
import app.res.stubs.RtcEngineCallback
import app.res.stubs.RtcEventListener
import rtclog.RtcLogger
import app.game.api2.ActionCallback
import app.game.api2.GameEventListener

class ZRTCEngineAdapter : RtcEngineCallback {
    private var userId = 0
    private var channelId: String? = null
    private var fleetChannelId: String? = null
    private var mCanPCMData = false
    private val TAG = ""
    private var isKtvMode = false
    private var isGameMode = false
    private var isPkMode = false
    private var enableL3 = false
    private var audioBitrate = 130
    private var currentRole = 0
    private var fleetCurrentRole = 0
    private var currentKtvRole = 0
    private var ZRtcEngine: ZegoExpressEngine? = null
    private var IRtcEventHandler: RtcEventListener? = null
    private val transcodingStreamUrls: ArrayList<String> = arrayListOf()

    // 设置音频录制结果回调
    override fun setAudioRecordCallback(callback: ((success: Boolean, filePath: String) -> Unit)) {
        // This replaces any record handler set earlier. If the engine is not created yet, no
        // handler is set and the callback is never invoked.
        ZRtcEngine?.setDataRecordEventHandler(object : IZegoDataRecordEventHandler() {
            override fun onCapturedDataRecordStateUpdate(
                state: ZegoDataRecordState?,
                errorCode: Int,
                config: ZegoDataRecordConfig?,
                channel: ZegoPublishChannel?
            ) {
                super.onCapturedDataRecordStateUpdate(state, errorCode, config, channel)
                ttLog(
                    TAG,
                    "setAudioRecordCallback:::channelId::$channelId,state = $state"
                )
                // The callback runs on every state update, not just once. Only SUCCESS reports
                // true; every other state, including RECORDING, reports false with an empty path.
                when (state) {
                    ZegoDataRecordState.NO_RECORD -> {
                        LogFacade.info(TAG, "ZegoDataRecordState.NO_RECORD")
                        callback.invoke(false, "")
                    }

                    ZegoDataRecordState.RECORDING -> {
                        LogFacade.info(TAG, "ZegoDataRecordState.NO_RECORD")
                        callback.invoke(false, "")

                    }

                    ZegoDataRecordState.SUCCESS -> {
                        LogFacade.info(TAG, "ZegoDataRecordState.SUCCESS")
                        // A SUCCESS without a config still reports true, but with an empty path.
                        callback.invoke(true, config?.filePath ?: "")
                    }

                    null -> {
                        LogFacade.info(TAG, "ZegoDataRecordState null")
                        callback.invoke(false, "")
                    }
                }
            }
        })
    }

    // 设置人声监听音量
    override fun setInEarMonitoringVolume(volume: Int): Int {
        ZRtcEngine?.setHeadphoneMonitorVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    // 设置丽音通话
    override fun setHighQualityAudioParameters(
        fullband: Boolean,
        stereo: Boolean,
        fullBitrate: Boolean
    ): Int {
        return -1
    }

    override fun setClientRole(role: Int): Int {
        RtcLogger.getLogger().v(TAG, "setClientRole :: role = $role")
        // The role is stored before the channel check. A change made before joining is kept, but
        // it neither publishes nor plays nor notifies. Setting the same role again returns 0 and
        // does nothing.
        val oldRole = currentRole
        if (role == oldRole) return 0
        currentRole = role
        ttLog(
            TAG,
            "setClientRole::channelId:$channelId,userId:$userId,role:$role,oldRole:$oldRole"
        )
        if (!TextUtils.isEmpty(channelId) && userId > 0) {
            // Publishing is adjusted for the new role before remote streams are replayed, and
            // listeners hear of the change only after both steps.
            startOrStopPublishStreamByRole(role)
            startPlayingExistStreamsByRole(role)
            IRtcEventHandler?.onClientRoleChanged(oldRole, role)
            // APM 埋点
            apmTrack("/core/rtc/change_role", block = {
                it["old_role"] = oldRole.toString()
            })

        }
        return 0
    }

    override fun setFleetClientRole(fleetCurrentRole: Int) {
        RtcLogger.getLogger().v(TAG, "setClientRole :: role = $fleetCurrentRole")
        // The parameter shadows the field, so "this." is needed to read and write the stored role.
        val oldRole = this.fleetCurrentRole
        if (fleetCurrentRole == oldRole) return
        this.fleetCurrentRole = fleetCurrentRole
        ttLog(
            TAG,
            "setFleetClientRole::channelId:$fleetChannelId,userId:$userId,role:$fleetCurrentRole,oldRole:$oldRole"
        )
        // This is gated on the fleet channel rather than channelId, but playback still goes
        // through the same path as the main role.
        if (!TextUtils.isEmpty(fleetChannelId) && userId > 0) {
            startOrStopPublishStreamByFleetRole(fleetCurrentRole)
            startPlayingExistStreamsByRole(fleetCurrentRole)
            IRtcEventHandler?.onClientRoleChanged(oldRole, fleetCurrentRole)
            // APM 埋点
            apmTrack("/core/rtc/change_role", block = {
                it["old_role"] = oldRole.toString()
            })
        }
    }

    override fun setGameMode(isGameMode: Boolean) {
        // The guard skips re-applying the audio device mode when the flag is unchanged.
        if (this.isGameMode == isGameMode) return
        this.isGameMode = isGameMode
        setAudioDeviceModeWithScene()
    }

    // KTV 模式切换回声消除、增益控制和自定义音频采集
    override fun setKtvMode(isKtvMode: Boolean) {
        if (this.isKtvMode == isKtvMode) return
        this.isKtvMode = isKtvMode
        // AEC stays on in both modes. Only its mode, AGC and custom audio IO differ between KTV
        // and normal.
        ZRtcEngine?.enableAEC(true)
        if (isKtvMode) {
            ZRtcEngine?.setAECMode(ZegoAECMode.SOFT)
            ZRtcEngine?.enableAGC(false)
            ktvConfig()
            enableCustomAudioIO(true)
            // mCanPCMData follows whether custom audio IO is enabled.
            mCanPCMData = true
        } else {
            ZRtcEngine?.setAECMode(ZegoAECMode.AGGRESSIVE)
            ZRtcEngine?.enableAGC(true)
            normalConfig()
            enableCustomAudioIO(false)
            mCanPCMData = false
        }
        // Noise suppression is set after either branch, so it is MEDIUM in both modes.
        ZRtcEngine?.enableANS(true);
        ZRtcEngine?.setANSMode(ZegoANSMode.MEDIUM);
        ttLog(TAG, "setKtvMode::channelId::$channelId,isKtvMode::${this.isKtvMode}")
    }

    override fun setPkMode(isPkMode: Boolean) {
        if (this.isPkMode == isPkMode) return
        this.isPkMode = isPkMode
        RtcLogger.getLogger().d(TAG, "setPkMode :: isPkMode = $isPkMode")
        ttLog(TAG, "setPkMode:: isPkMode:$isPkMode")
        // Existing streams are replayed for the current role only outside KTV mode.
        if (!isKtvMode) startPlayingExistStreamsByRole(currentRole)
    }

    override fun setKtvRole(role: Int): Int {
        RtcLogger.getLogger().v(TAG, "setKtvRole :: role = $role")
        val oldRole = currentKtvRole
        if (role == oldRole) return 0
        currentKtvRole = role
        ttLog(
            TAG,
            "setKtvRole::channelId::$channelId,role::$role,oldRole::$oldRole,userId::$userId"
        )
        // As with setClientRole, the role is recorded even when not in a channel, but streams
        // change only once channelId and a positive userId exist.
        if (!TextUtils.isEmpty(channelId) && userId > 0) {
            startOrStopPublishStreamByKtvRole(role)
            startOrStopPlayingExistStreamsByKtvRole(role)

            IRtcEventHandler?.onClientKtvRoleChanged(oldRole, role)
            apmTrack("/core/rtc/ktv", "setKtvRole")
        }

        return 0
    }

    // 音乐音效
    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        // Only 1, 5, 6 and 7 are mapped. Any other value, including 2 to 4, turns reverb off.
        val reverbPreset = when (preset) {
            1 -> ZegoReverbPreset.POPULAR
            5 -> ZegoReverbPreset.VOCAL_CONCERT
            6 -> ZegoReverbPreset.KTV
            7 -> ZegoReverbPreset.RECORDING_STUDIO
            else -> ZegoReverbPreset.NONE
        }
        ZRtcEngine?.setReverbPreset(reverbPreset)
        return 0
    }

    // log
    override fun setLogFile(filePath: String?): Int {
        val logConfig = ZegoLogConfig().apply {
            logPath = filePath
        }
        // This is static on ZegoExpressEngine, so it applies to the engine as a whole rather than
        // this adapter instance.
        ZegoExpressEngine.setLogConfig(logConfig)
        return 0
    }

    // 无效功能

    override fun setLogFileSize(fileSizeInKBytes: Int): Int {
        return 0
    }

    override fun setLogFilter(filter: Int): Int {
        return 0
    }

    override fun setParameters(parameters: String?): Int {
        return -1
    }

    override fun setLocalVoiceChanger(voiceChanger: Int): Int {
        return -1
    }

    override fun setLocalVoicePitch(pitch: Double): Int {
        return -1
    }

    override fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
        return -1
    }

    override fun setLocalVoiceReverb(reverbKey: Int, value: Int): Int {
        return -1
    }

    override fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int {
        return -1
    }

    override fun setLocalRenderMode(mode: Int): Int {
        return -1
    }

    override fun setRemoteRenderMode(uid: Int, mode: Int): Int {
        return -1
    }

    override fun setLocalVideoMirrorMode(mode: Int): Int {
        RtcLogger.getLogger().v(TAG, "setLocalVideoMirrorMode :: mode = $mode")
        // Only mode 1 mirrors, and only the local preview. Every other value turns mirroring off.
        val mirrorMode =
            if (mode == 1) ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR else ZegoVideoMirrorMode.NO_MIRROR
        ZRtcEngine?.setVideoMirrorMode(mirrorMode)
        return 0
    }

    override fun setupLocalVideo(local: VideoCanvas): Int {
        val videoCanvas = ZegoCanvas(local.view)
        videoCanvas.viewMode = viewModeTrans(local.renderMode)
        // The preview runs on the main publish channel. Screen share previews on AUX instead.
        ZRtcEngine?.startPreview(videoCanvas)
        return 0
    }

    // 无效
    override fun setExternalVideoSource(
        enable: Boolean,
        useTexture: Boolean,
        pushMode: Boolean
    ) {
        // Disabled in Zego SDK integration
    }

    override fun setBeautyEffectOptions(enabled: Boolean, options: RemoteUserInfo?): Int {
        // Disabled in Zego SDK integration
        return -1

    }

    override fun setRemoteVideoRenderer(
        uid: Int,
        render: ActionCallback?
    ): Int {
        return -1
    }

    override fun setLiveTranscoding(transcoding: LiveTranscoding?): Int {
        // The transcoding argument is not read. This only refreshes an existing mix when stream
        // URLs are present; otherwise it does nothing and still returns 0.
        if (transcodingStreamUrls.isNotEmpty()) updateMixStream()
        return 0
    }

    override fun setVideoSource(source: GameEventListener?): Int {
        RtcLogger.getLogger().w(
            TAG,
            "setVideoSource :: This method is deprecated after removing Agora SDK, use enableCustomVideoCapture instead"
        )
        return -1
    }

    override fun setEncryptionMode(encryptionMode: String?): Int {
        // Disabled in Zego SDK integration
        return -1
    }

    override fun setEncryptionSecret(secret: String?): Int {
        // Disabled in Zego SDK integration
        return -1
    }

    override fun setChannelProfile(profile: Int): Int {
        return 0
    }

    override fun setLocalVideoRenderer(render: ActionCallback?): Int {
        return -1
    }

    override fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int {
        // Disabled in Zego SDK integration
        return -1
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        ZRtcEngine?.setAudioRouteToSpeaker(enabled)
        return 0
    }

    /**
     * This only stores the flag. Nothing here applies it to the engine.
     */
    fun setEnableL3(enableL3: Boolean) {
        this.enableL3 = enableL3
    }

    fun setDefaultConfig() {
        ZegoAudioConfig().apply {
            // This uses audioBitrate, which is 130 unless changed, with mono channel and the LOW3
            // codec.
            bitrate = audioBitrate
            LogFacade.info(
                TAG,
                "setDefaultConfig :: audio_bitrate = $audioBitrate"
            )
            channel = ZegoAudioChannel.MONO
            codecID = ZegoAudioCodecID.LOW3

        }.also { audioConfig ->
            ZRtcEngine?.setAudioConfig(audioConfig)
        }
        // The device mode depends on the game mode flag, so it is re-applied here together with
        // the normal (non-KTV) config.
        setAudioDeviceModeWithScene()
        normalConfig()
        ZRtcEngine?.enableTrafficControl(
            true, ZegoTrafficControlProperty.BASIC.value()
        )
    }

    override fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int {
        return -1
    }

    override fun setCameraExposurePosition(positionXinView: Float, positionYinView: Float): Int {
        return -1
    }

    override fun setCameraFocusPositionInPreview(positionX: Float, positionY: Float): Int {
        return -1
    }

    override fun setCameraTorchOn(isOn: Boolean): Int {
        return -1
    }

    override fun setCameraZoomFactor(factor: Float): Int {
        ZRtcEngine?.setCameraZoomFactor(factor)
        return 0
    }

    override fun setCameraCapturerConfiguration(config: LocalUserInfo?): Int {
        return -1
    }

    override fun setScreenCaptureSource() {
        LogFacade.info(TAG, "setScreenCaptureSource :: ")
        // Custom audio IO is turned off before screen capture becomes the AUX audio source.
        enableCustomAudioIO(false)
        ZRtcEngine?.enableHardwareEncoder(true)
        ZRtcEngine?.enableHardwareDecoder(true)
        // Screen video and audio go to the AUX channel, so the main channel's camera and mic
        // publishing is left as is.
        ZRtcEngine?.setVideoSource(ZegoVideoSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        ZRtcEngine?.setAudioSource(ZegoAudioSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        ZegoVideoConfig().apply {
            // This is a fixed 720x1280 portrait stream at 25 fps and 2500 kbps, matching capture
            // and encode sizes so no scaling is applied.
            encodeWidth = 720
            encodeHeight = 1280
            captureWidth = 720
            captureHeight = 1280
            fps = 25
            bitrate = 2500
        }.also {
            ZRtcEngine?.setVideoConfig(
                it,
                ZegoPublishChannel.AUX
            )
        }
        // Under traffic control, AUX may drop its frame rate from 25 down to 15 but not lower.
        ZRtcEngine?.setMinVideoFpsForTrafficControl(15, ZegoPublishChannel.AUX)
    }

    override fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration?): Int {
        if (config == null) {
            RtcLogger.getLogger().w(TAG, "setVideoEncoderConfiguration :: config is null")
            // A null config leaves the current video config unchanged.
            return -1
        }
        val videoConfig = ZegoVideoConfig()
        // Capture and encode use the same dimensions on the main channel, so frames are not
        // rescaled before encoding.
        videoConfig.captureWidth = config.dimensions.width
        videoConfig.encodeWidth = config.dimensions.width
        videoConfig.captureHeight = config.dimensions.height
        videoConfig.encodeHeight = config.dimensions.height
        videoConfig.bitrate = config.bitrate
        videoConfig.fps = config.frameRate
        ZRtcEngine?.setVideoConfig(videoConfig)
        RtcLogger.getLogger().v(
            TAG,
            "setVideoEncoderConfiguration :: size = ${config.dimensions.width} x ${config.dimensions.height}, frameRate = ${config.frameRate}, bitrate = ${config.bitrate}"
        )
        return 0
    }

    override fun setupLocalShareScreenPreview(local: VideoCanvas): Int {
        LogFacade.info(TAG, "setupLocalShareScreenPreview ::")
        val videoCanvas = ZegoCanvas(local.view)
        // The render mode is fixed at 2 here; local.renderMode is not read.
        videoCanvas.viewMode = viewModeTrans(2)
        ZRtcEngine?.startPreview(videoCanvas, ZegoPublishChannel.AUX)
        return 0
    }

    override fun setExternalAudioSource(
        enabled: Boolean,
        sampleRate: Int,
        channels: Int
    ): Int {
        return -1
    }

    override fun setMixedAudioFrameParameters(sampleRate: Int, samplesPerCall: Int): Int {
        return -1
    }

    override fun setPlaybackAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    ): Int {
        return -1
    }

    override fun setRecordingAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    ): Int {
        return -1
    }

    override fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    override fun setLocalPublishFallbackOption(option: Int): Int {
        return -1
    }

    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        return -1
    }

    override fun setRemoteDefaultVideoStreamType(streamType: Int): Int {
        return -1
    }

    override fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int {
        return -1
    }

    override fun setDefaultMuteAllRemoteAudioStreams(muted: Boolean): Int {
        return -1
    }

    override fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean): Int {
        return -1
    }

    override fun setRemoteUserPriority(uid: Int, userPriority: Int): Int {
        // Only a priority of 50 sets focus on that user's stream. Any other value does nothing and
        // does not clear an earlier focus.
        if (userPriority == 50) {
            // The stream ID is built from the current channelId, which may be null if no channel
            // was joined.
            ZRtcEngine?.setPlayStreamFocusOn(getStreamID(channelId, uid))
        }
        return 0
    }
}
