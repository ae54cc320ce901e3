package com.daltavia.core.rtc.engine.zego

import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.constants.ZegoMixRenderMode
import im.zego.zegoexpress.constants.ZegoMixerInputContentType
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoMixerInput
import im.zego.zegoexpress.entity.ZegoMixerOutput
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig
import java.util.concurrent.atomic.AtomicBoolean
import app.log6.LogFacade
import app.logging.sink.LogWriter
import app.logging.LogManager
import rtcchannel.ColorRes2
import app.game.api2.PlayerStateType
import rtcengine.GameServiceSnapshot
import app.res.stubs.RtcEventListener
import rtclogger.RtcLogger
import rtcmodel.DranoLorManager
import app.media.VideoCanvas
import app.media.VideoLayoutOptions
import rtcrole.KtvRole
import rtcrole.RtcRole

class ZRTCEngineAdapter : GameServiceSnapshot {

    private val TAG: String = ZRTCEngineAdapter::class.java.simpleName
    private var fleetCurrentRole: Int = RtcRole.AUDIENCE.value
    private var currentRole: Int = RtcRole.AUDIENCE.value
    private var currentKtvRole: Int = KtvRole.AUDIENCE_OFF_MIC.value

    private var enableAudioCaptureDevice: Boolean = false
    private var muteAllPlayStreamAudio: Boolean = false
    private var enableAudio: Boolean = false
    private var zegoMediaPlayer: ZegoMediaPlayer? = null
    private var zegoAudioEffectPlayer: ZegoAudioEffectPlayer? = null
    private val sourceStreamUrls: ArrayList<String> = arrayListOf()
    private val transcodingStreamUrls: ArrayList<String> = arrayListOf()
    private val currentPlayStreamMap: HashMap<String, ArrayList<String>> = hashMapOf()
    private val channelCanvasHashMaps = hashMapOf<String, HashMap<Int, ZegoCanvas?>>()
    private val rtcChannels: MutableMap<String?, ZRtcChannel> = mutableMapOf()

    private var mShareScreenMixerTask: ZegoMixerTask? = null
    private var mIsEnableCapture: AtomicBoolean = AtomicBoolean(false)
    private var zrtcEventHandler: ZRTCEventHandler? = null
    private var IRtcEventHandler: RtcEventListener? = null
    private var ZRtcEngine: ZegoExpressEngine? = null

    override val audioEffectManager: PlayerStateType?
        get() = null

    var channelId: String? = null

    var audioBitrate: Int = 0
        private set

    var userId: Int = 0

    /**
     * @suppress
     */
    override fun createDataStream(
        reliable: Boolean,
        ordered: Boolean
    ): Int {
        return 100
    }

    override fun addPublishStreamUrl(
        url: String?,
        transcodingEnabled: Boolean
    ): Int {
        RtcLogger.getLogger()
            .v(
                TAG,
                "addPublishStreamUrl :: url = $url, transcodingEnabled = $transcodingEnabled"
            )
        // Returns -1 without a channel, with an empty url, or when transcoding is requested. A url
        // already held in either list is not added again, but the call still returns 0.
        if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(url) && !transcodingEnabled) {
            if (
                !sourceStreamUrls.contains(url) && !transcodingStreamUrls.contains(
                    url
                )
            ) {
                if (transcodingEnabled) {
                    addMixStreamTarget(url)
                } else {
                    addPublishTarget(url)
                }
            }
            return 0
        } else {
            return -1
        }
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        // Returns 0 even when there is no engine and nothing was changed.
        ZRtcEngine?.run {
            setCaptureVolume(
                getZegoVolumeByLinearValue(
                    volume
                )
            )
        }
        return 0
    }

    override fun disconnectScreenCapture() {
        // Only the AUX channel used for screen sharing is muted; the main publish channel keeps
        // sending.
        ZRtcEngine?.mutePublishStreamVideo(true, ZegoPublishChannel.AUX)
        ZRtcEngine?.mutePublishStreamAudio(true, ZegoPublishChannel.AUX)
    }

    /**
     * @suppress
     */
    override fun bindCdnVideo(
        cdnUrl: String?,
        remote: VideoCanvas
    ): Int {
        LogFacade.info(TAG, "bindCdnVideo::cdnUrl = " + cdnUrl)
        if (TextUtils.isEmpty(cdnUrl)) {
            RtcLogger.getLogger()
                .e(TAG, "bindCdnVideo :: cndUrl is empty")
            return -1
        } else if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(
                remote.channelId
            )
        ) {
            RtcLogger.getLogger()
                .e(TAG, "bindCdnVideo :: room not logined")
            return -1
        } else {
            // Fills an empty remote.channelId from this adapter's channel, which changes the
            // caller's canvas object.
            if (TextUtils.isEmpty(remote.channelId)) {
                remote.channelId = channelId
            }
            val canvas = ZegoCanvas(remote.view)
            // Render mode 2 maps to ASPECT_FIT, so the CDN picture is letterboxed rather than
            // cropped.
            canvas.viewMode = viewModeTrans(2)
            val cdnConfig = ZegoCDNConfig()
            cdnConfig.url = cdnUrl

            val playConfig = ZegoPlayerConfig()
            playConfig.roomID = remote.channelId
            playConfig.cdnConfig = cdnConfig
            // 仅在 Android 10 及以上启用硬解
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ZRtcEngine?.enableHardwareDecoder(
                    true
                )
            }
            ZRtcEngine?.startPlayingStream(
                getPullCdnStreamId(
                    remote.channelId
                ), canvas, playConfig
            )
            return 0
        }
    }

    override fun complain(
        callId: String?,
        description: String?
    ): Int {
        // -1 marks calls this engine does not support.
        return -1
    }

    override fun getCallId(): String {
        return ""
    }

    override fun adjustPlaybackSignalVolume(volume: Int): Int {
        ZRtcEngine?.run {
            setAllPlayStreamVolume(getZegoVolumeByLinearValue(volume))
        }
        return 0
    }

    override fun getAudioMixingDuration(): Int {
        // Creates the media player on first use; the !! below relies on that call always leaving a
        // player.
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.totalDuration.toInt()
    }

    override fun getAudioMixingCurrentPosition(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.currentProgress.toInt()
    }

    override fun getAudioMixingPlayoutVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.playVolume
    }

    override fun getAudioMixingPublishVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.publishVolume
    }

    /**
     * @suppress
     */
    override fun enableAudio(): Int {
        ttLog(
            TAG,
            "enableAudio::enableAudioCaptureDevice::$enableAudioCaptureDevice,muteAllPlayStreamAudio::$muteAllPlayStreamAudio"
        )
        enableAudio = true
        // Only logs here; the capture device itself is switched by enableLocalAudio.
        if (enableAudioCaptureDevice) {
            RtcLogger.getLogger().v(
                TAG,
                "enableAudio ::"
            )
        } else {
            RtcLogger.getLogger().w(
                TAG,
                "enableAudio :: audio is disabled"
            )
        }

        // Playback is unmuted only if the separate muteAllPlayStreamAudio flag allows it, so
        // enabling audio does not override that mute.
        if (!muteAllPlayStreamAudio) {
            ZRtcEngine?.muteAllPlayStreamAudio(false)
        }
        apmTrack("/core/rtc/enable_audio")
        return 0
    }

    /**
     * @suppress
     */
    override fun disableAudio(): Int {
        ttLog(TAG, "disableAudio")
        RtcLogger.getLogger().v(TAG, "disableAudio ::")
        enableAudio = false
        ZRtcEngine?.muteAllPlayStreamAudio(true)
        apmTrack("/core/rtc/disable_audio")
        return 0
    }

    /**
     * @suppress
     */
    override fun enableVideo(): Int {
        RtcLogger.getLogger().v(
            TAG,
            "enableVideo :: enableCamera = true"
        )
        ZRtcEngine?.enableCamera(
            true
        )
        return 0
    }

    /**
     * @suppress
     */
    override fun disableVideo(): Int {
        RtcLogger.getLogger().v(
            TAG,
            "disableVideo :: enableCamera = false"
        )
        ZRtcEngine?.enableCamera(
            false
        )
        return 0
    }

    /**
     * @suppress
     */
    override fun enableLocalAudio(enabled: Boolean): Int {
        ttLog(
            TAG,
            "enableLocalAudio::enabled:$enabled,enableAudio:$enableAudio"
        )
        // The requested capture state is stored even while audio is disabled, so the caller's wish
        // is kept; the engine is only told when enableAudio is true.
        enableAudioCaptureDevice = enabled
        if (!enableAudio) {
            RtcLogger.getLogger().w(
                TAG,
                "enableLocalAudio :: audio is disabled "
            )
            return 0
        } else {
            RtcLogger.getLogger().v(
                TAG,
                "enableLocalAudio :: enabled = $enabled"
            )
            ZRtcEngine?.enableAudioCaptureDevice(enabled)
            return 0
        }
    }

    /**
     * @suppress
     */
    override fun enableLocalVideo(enabled: Boolean): Int {
        RtcLogger.getLogger().v(TAG, "enableLocalVideo :: enabled = $enabled")
        ZRtcEngine?.enableCamera(enabled)
        return 0
    }

    /**
     * @suppress
     */
    override fun addHandler(engineEventHandler: RtcEventListener?) {
    }

    /**
     * @suppress
     */
    override fun destroy() {
        RtcLogger.getLogger().v(
            TAG,
            "destroy ::"
        )
        ttLog(TAG, "destroy")
        resetZegoParams()
        releaseRtcChannel()
        this.currentRole = RtcRole.AUDIENCE.value
        this.fleetCurrentRole = RtcRole.AUDIENCE.value
        this.currentKtvRole = KtvRole.AUDIENCE_OFF_MIC.value
        // The players must be released before ZRtcEngine is set to null below; otherwise the ?.
        // calls are skipped and neither player is destroyed.
        ZRtcEngine?.run {
            // 销毁播放器
            ZRtcEngine?.destroyMediaPlayer(zegoMediaPlayer)
            ZRtcEngine?.destroyAudioEffectPlayer(zegoAudioEffectPlayer)
        }
        zrtcEventHandler = null
        // These flags are reset to true rather than to their declared false defaults, so after
        // destroy audio counts as enabled and capture as wanted.
        enableAudioCaptureDevice = true
        muteAllPlayStreamAudio = false
        enableAudio = true
        IRtcEventHandler = null
        currentPlayStreamMap.clear()
        channelCanvasHashMaps.clear()
        ZegoExpressEngine.destroyEngine(null)
        ZRtcEngine = null
        apmTrack("/core/rtc/destroy")
    }

    /**
     * @suppress
     */
    override fun addVideoWatermark(
        watermarkUrl: String?,
        options: DranoLorManager?
    ): Int {
        return -1
    }

    /**
     * @suppress
     */
    override fun clearVideoWatermarks(): Int {
        ZRtcEngine?.setPublishWatermark(null, false)
        return 0
    }

    /**
     * @suppress
     */
    override fun addInjectStreamUrl(
        url: String?,
        config: VideoLayoutOptions?
    ): Int {
        return -1
    }

    /**
     * @suppress
     */
    override fun enableCustomVideoCapture(enable: Boolean) {
        RtcLogger.getLogger().v(TAG, "enableCustomVideoCapture :: enable = $enable")
        val config = ZegoCustomVideoCaptureConfig()
        config.bufferType = ZegoVideoBufferType.RAW_DATA
        // Frames are supplied as raw buffers on the main publish channel.
        ZRtcEngine?.enableCustomVideoCapture(
            enable,
            config,
            ZegoPublishChannel.MAIN
        )
        // The handler is installed on every call, whether capture is being enabled or disabled.
        ZRtcEngine?.setCustomVideoCaptureHandler(
            object : IZegoCustomVideoCaptureHandler() {
                override fun onStart(
                    channel: ZegoPublishChannel
                ) {
                    // mIsEnableCapture follows the engine's start and stop callbacks rather than
                    // the enable argument.
                    mIsEnableCapture.set(true)
                    RtcLogger.getLogger().v(TAG, "IZegoCustomVideoCaptureHandler :: onStart")
                }


                override fun onStop(
                    channel: ZegoPublishChannel
                ) {
                    mIsEnableCapture.set(false)
                    RtcLogger.getLogger().v(TAG, "IZegoCustomVideoCaptureHandler :: onStop")
                }
            })
    }

    /**
     * @suppress
     */
    override fun adjustAudioMixingPlayoutVolume(volume: Int): Int {
        // Linear volumes go through getZegoVolumeByLinearValue before reaching the player, as for
        // the other volume setters.
        creatZegoMediaPlayer()
        zegoMediaPlayer?.setPlayVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * @suppress
     */
    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.setPublishVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * @suppress
     */
    override fun adjustAudioMixingVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer?.setVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * @suppress
     */
    override fun enableAudioVolumeIndication(
        interval: Int,
        smooth: Int,
        report_vad: Boolean
    ): Int {
        // Without an engine nothing is monitored, but 0 is still returned.
        if (ZRtcEngine != null) {
            ttLog(TAG, "enableAudioVolumeIndication::channelId::$channelId")
            val soundLevelConfig = ZegoSoundLevelConfig()
            // interval is used as the sound-level report period in milliseconds, and report_vad
            // turns on voice activity detection.
            soundLevelConfig.millisecond = interval
            soundLevelConfig.enableVAD = report_vad
            ZRtcEngine?.startSoundLevelMonitor(
                soundLevelConfig
            )
        }
        return 0
    }

    /**
     * @suppress
     */
    override fun enableInEarMonitoring(enabled: Boolean): Int {
        ZRtcEngine?.run {
            enableHeadphoneMonitor(
                enabled
            )
        }
        return 0
    }

    /**
     * @suppress
     */
    override fun enableSoundPositionIndication(enabled: Boolean): Int {
        return -1
    }

    /**
     * @suppress
     */
    override fun enableWebSdkInteroperability(enabled: Boolean): Int {
        return -1
    }

    /**
     * @suppress
     */
    override fun enableAudioQualityIndication(enabled: Boolean): Int {
        return -1
    }

    /**
     * @suppress
     */
    override fun enableDualStreamMode(enable: Boolean): Int {
        return -1
    }

    override fun createRtcChannel(channel: String?): ColorRes2? {
        ttLog(TAG, "createRtcChannel")
        if (TextUtils.isEmpty(channel)) {
            return null
        } else {
            var rtcChannel = rtcChannels[channel]
            // A cached channel is reused only while it is still initialized; otherwise a new one
            // replaces it under the same key.
            if (rtcChannel == null || !rtcChannel.isInitialized) {
                // channel cannot be null here because the empty check above rejected null.
                rtcChannel = ZRtcChannel(ZRtcEngine, channel!!)
                rtcChannels[channel] = rtcChannel
            }
            return rtcChannel
        }
    }

    override fun destroyRtcChannel(rtcChannel: Any?) {
        ttLog(TAG, "destroyRtcChannel")
        (rtcChannel as ZRtcChannel).destroy()
    }

    /**
     * 屏幕共享混流：屏幕画面与共享音频流合成后推到 target
     */
    private fun startShareScreenMixTask(streamId: String?, target: String?, isPortrait: Boolean) {
        mShareScreenMixerTask = ZegoMixerTask(getMixTaskId(channelId))
        val inputList = ArrayList<ZegoMixerInput>()
        val outputList = ArrayList<ZegoMixerOutput>()
        mShareScreenMixerTask?.setVideoConfig(getShareScreenVideoConfig(isPortrait))
        // The video input covers the full mixer canvas: 720x1280 in portrait, 1280x720 in
        // landscape.
        val videoRect = Rect(0, 0, if (isPortrait) 720 else 1280, if (isPortrait) 1280 else 720)
        val videoInput = ZegoMixerInput(streamId, ZegoMixerInputContentType.VIDEO, videoRect, userId)
        videoInput.renderMode = ZegoMixRenderMode.FIT
        inputList.add(videoInput)
        // The audio input carries no picture, so a 1x1 rect is enough to place it.
        val audioRect = Rect(0, 0, 1, 1)
        inputList.add(
            ZegoMixerInput(
                getStreamID(channelId, userId) + "_screen_share_audio",
                ZegoMixerInputContentType.AUDIO,
                audioRect,
                userId
            )
        )
        val output = ZegoMixerOutput("")
        // The output is addressed by its target url; the id passed to the constructor is left
        // empty.
        output.target = target
        outputList.add(output)
        mShareScreenMixerTask?.let { task ->
            task.inputList = inputList
            task.outputList = outputList
            ZRtcEngine?.startMixerTask(task) { errorCode, extendedData ->
                LogFacade.info(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode jsonObject = $extendedData")
                ttLog(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode")
            }
        }
    }

    private fun stopMixStream(streamUrl: String?) {
        val task = ZegoMixerTask(getStreamID(channelId, userId))
        ZRtcEngine?.stopMixerTask(task) { errorCode ->
            if (errorCode == 0 && !TextUtils.isEmpty(streamUrl)) {
                IRtcEventHandler?.onStreamUnpublished(streamUrl)
                transcodingStreamUrls.remove(streamUrl)
            }
        }
    }

    private fun updateMixStream() {
        // A copy is passed so mixStream works on a snapshot while callbacks may modify
        // transcodingStreamUrls.
        mixStream(ArrayList(transcodingStreamUrls), null, true)
    }

    private fun updateMixStreamIfNeed() {
        // Skips the mixer update when no url is being transcoded.
        if (transcodingStreamUrls.isNotEmpty()) {
            updateMixStream()
        }
    }

    private fun ttLog(tag: String,
                      message: String) {
        // Logging is skipped when no LogWriter service is registered.
        val writer = LogManager.instance.getService(LogWriter::class.java)
        writer?.i(tag, message)
    }

    private fun viewModeTrans(renderMode: Int?): ZegoViewMode {
        // Any value other than 2, including null, falls back to ASPECT_FILL.
        return when (renderMode) {
            2 -> {
                ZegoViewMode.ASPECT_FIT
            }
            else -> {
                ZegoViewMode.ASPECT_FILL
            }
        }
    }
}
