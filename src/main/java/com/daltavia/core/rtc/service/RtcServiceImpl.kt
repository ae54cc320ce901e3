/*
 * Wraps one ZEGO-backed RTC engine adapter, built in the constructor. Most calls are forwarded to
 * it, while channel, role, CDN push and local-video state are kept in fields of this class.
 * Callers set up state first with setUid, setLiveMode, setLiveExt, saveData and optionally
 * setAudioKtvMode or disableThreeVideo. joinChannel then reads that state to choose the video
 * encoding, audio profile and CDN info. When custom video capture is enabled, the service owns a
 * camera: enableLocalVideo opens or stops it, its frames reach the engine through pushVideoFrame,
 * and a preview view set early is held weakly until the camera opens. leaveChannel undoes
 * publishing, video and per-channel flags, and destroy drops the engine so that later calls do
 * nothing.
 */
package com.daltavia.core.rtc.service

import android.app.Application
import android.os.Looper
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.TextureView
import app.apm.ApmSdk
import cameraformat.FrameFormat
import app.camera.provider.CameraFactory
import com.daltavia.base.media.camera.camera.CameraConfig
import com.daltavia.base.media.camera.camera.CameraController
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.engine.zego.ZRTCEngineAdapter
import im.zego.zegoexpress.constants.ZegoScenario
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import app.mask.BitmapConsumer
import app.mask.MaskCallback
import app.mask.MaskController
import app.mask.MaskState
import org.json.JSONObject
import app.game.api2.RtcChannel
import app.game.api2.GameEventListener as VideoSource
import app.rtc.config.RtcConfig
import app.res.stubs.AudioRouteManager
import app.res.stubs.BaseRtcEventListener
import app.res.stubs.RtcEngineCallback as IRtcEngine
import app.res.stubs.RtcEventDispatcher
import app.res.stubs.RtcEventHandler
import app.res.stubs.RtcEventListener
import app.res.stubs.VideoFrame
import app.lifecycle4.LifecycleMarker as LocalFramePreviewListener
import rtclog.rtcLogger
import app.media.ChannelInfoRegistry
import app.media.ChannelMediaInfo
import app.media.VideoCanvas
import app.media.VideoEncoderConfiguration
import app.util9.LoggingProxyHandler
import app.rtc.types.PermissionCode as CdnSettings
import app.rtc.types.LiveMode
import app.rtc.types.RtcProvider
import app.rtc.types.RtcRole
import app.rtc.types.VideoFormat as VideoPixelFormat
import app.util7.AppUtils
import app.util7.Crypto
import app.util7.DateUtils
import app.util7.PathUtils
import app.media.processor.FrameProcessor

/**
 * Owns one engine for its lifetime: the constructor builds it and throws if the provider is not
 * ZEGO, and destroy drops it. Per-channel fields are read and written without locking; only engine
 * creation is synchronized.
 */
class RtcServiceImpl(
    private val context: Context,
    private val eventHandler: RtcEventDispatcher,
    private val rtcServiceType: RtcProvider,
    private val rtcConfig: RtcConfig
) : IRtcService {

    internal val TAG: String = RtcServiceImpl::class.java.simpleName
    private val PUSH_BG_COLOR = "#000000"
    /**
     * Set true at the end of every joinChannel call that passes its argument check, whatever the
     * engine returns. Cleared by saveData, leaveChannel and resetAgoraManagerParams. It gates
     * pushVideoFrame and decides whether join and leave are tracked.
     */
    private var mIsJoinChannelInvoked = false
    /**
     * Written only through setChannelJoined and reset on leave; within this class it is read only
     * for the queue-state log.
     */
    private var channelJoined: Boolean = false // 仅标记是否加入成功
    /**
     * Modes for which joinChannel configures video and isVideoEnabled can return true. AUDIO_LIVE,
     * SMALL_TEAM and MASK_LIVE are absent, so they take the audio-only path.
     */
    private val videoModes = arrayOf(
        LiveMode.VIDEO_LIVE,
        LiveMode.VIDEO_CALL,
        LiveMode.PK_LIVE,
        LiveMode.AUDIO_VIDEO_ITEM,
        LiveMode.FRIEND_LIVE
    )
    /**
     * accessToken, pushUrl and channelId are filled by saveData and read by the short joinChannel
     * overloads. The full joinChannel overwrites channelId and pushUrl but never stores the token.
     */
    private var accessToken: String? = null
    private var pushUrl: String? = null
    private var channelId: String? = null
    private var mUserId: String = ""
    /**
     * Numeric id derived from the user id by setUid, or 0 when it could not be derived. Used as
     * the engine uid on join and to tell the local user apart in getTextureView.
     */
    private var mRtcUid: Int = 0
    private var mLiveId: Int? = null
    private var mPrefix: String? = null
    /**
     * Current client role, AUDIENCE until joinChannel or changeRole sets it. Decides whether the
     * camera opens, which encoder height is used, and whether publish URLs are added or removed.
     */
    private var agoraRole: RtcRole = RtcRole.AUDIENCE
    /**
     * Null only after destroy. Every engine call uses ?., so later calls become no-ops and getters
     * return their fallbacks.
     */
    private var rtcEngine: IRtcEngine? = null
    /**
     * True after a publish URL was added with result 0. Its true-to-false change through
     * setPushSuccess is what removes the URL again.
     */
    private var pushSuccess: Boolean = false
    private var loaclFramePreviewListener: LocalFramePreviewListener? = null
    private var liveMode: LiveMode? = null
    private var openLBHQ: String = "cdn"
    /**
     * Read by enableVideo and isVideoEnabled. Cleared by leaveChannel, so it must be set again
     * before each join it should apply to.
     */
    private var disableThreeVideo: Boolean = false
    var mCamera: CameraController? = null
    private val lbhqType: String = "lbhq"
    private var isPlayingAudioMixing: Boolean = false
    /**
     * Read by joinChannel to choose the KTV audio profile, so setAudioKtvMode must run before
     * joining. Reset by leaveChannel.
     */
    private var isKtvMode: Boolean = false
    private var breakRuleTime: Long = 0L

    //回调水印的Bitmap
    private var mMaskController: MaskCallback? = object : MaskController(this) {
        // Only ADD and REMOVE change the preview. ADD takes the bitmap of the last mask in the
        // list, and an empty list changes nothing; REMOVE clears the overlay. Other states are
        // ignored, and leaveChannel calls onClear on this controller.
        override fun onDispatch(state: MaskState, masks: List<BitmapConsumer>) {
            if (state == MaskState.ADD) {
                masks.lastOrNull()?.consume { bitmap ->
                    mCamera?.setPreviewBitmap(bitmap)
                }
            } else if (state == MaskState.REMOVE) {
                rtcLogger.w(TAG, "setOverlay :: remove")
                mCamera?.setPreviewBitmap(null)
            }
        }
    }

    /**
     * Held weakly so this service does not keep the view alive. A view set before the camera opens
     * waits here and is bound by openCamera; stopCamera and leaveChannel clear it.
     */
    private var mPreviewTextureView: WeakReference<TextureView> = WeakReference(null)

    /**
     * Runs after the fields declared above it and before isFirstFrame and the later fields are
     * initialized, so nothing called from here may touch those. An engine creation failure
     * propagates out of the constructor.
     */
    init {
        AudioRouteManager.getInstance(context)
        initRtcEngine(context, eventHandler, rtcServiceType)
        openLBHQ = CdnSettings.getCdnUrl()
    }

    /**
     * True until the first camera frame after each open. The frame listener reports that frame
     * once and clears the flag; openCamera and stopCamera set it back.
     */
    private val isFirstFrame = AtomicBoolean(true)

    /**
     * Only RtcProvider.ZEGO is supported; any other type logs and throws. With tracing enabled,
     * the adapter is wrapped in a dynamic proxy that implements only the IRtcEngine interface and
     * routes each call through LoggingProxyHandler, so the result must not be cast to
     * ZRTCEngineAdapter.
     */
    @Synchronized
    private fun createRtcEngineInstance(
        eventHandler: RtcEventListener,
        rtcServiceType: RtcProvider
    ): IRtcEngine {
        return when (rtcServiceType) {
            RtcProvider.ZEGO -> {
                ApmSdk.getStorage().track("/core/rtc/create_engine") {
                    put("rtc_type", rtcServiceType.value)
                }
                val engine: IRtcEngine = ZRTCEngineAdapter(
                    RtcService.config.zegoAppId,
                    RtcService.config.zegoSign,
                    false,
                    rtcConfig.auadio_bitrate,
                    rtcConfig.enableZegoL3,
                    ZegoScenario.GENERAL,
                    context.applicationContext as Application,
                    eventHandler
                )
                if (RtcService.config.enableTrace) {
                    Proxy.newProxyInstance(
                        ZRTCEngineAdapter::class.java.classLoader, arrayOf(IRtcEngine::class.java),
                        LoggingProxyHandler(engine)
                    ) as IRtcEngine
                } else {
                    engine
                }
            }

            else -> {
                rtcLogger.e(TAG, "createRtcEngineInstance :: Agora SDK has been removed, type = $rtcServiceType")
                throw RuntimeException("Agora SDK has been removed, please use ZEGO (type: $rtcServiceType)")
            }
        }
    }

    /**
     * 回调本地第一帧视频事件，包含上报打点
     */
    private fun dispatchFirstLocalFrameEvent(width: Int, height: Int) {
        rtcLogger.d(TAG, "dispatchFirstLocalFrameEvent :: width = $width, height = $height")
        eventHandler.onFirstLocalVideoFrame(width, height, 0)

        // 回调时上报ApmSdk 本地第一帧视频事件
        ApmSdk.getStorage().track("/core/rtc/first_frame") {
            put("rtc_type", rtcServiceType.value)
            put("channel_id", channelId ?: "")
            put("role", agoraRole.value.toString())
            put("enable_video", isVideoEnabled().toString())
            put("uid", mRtcUid.toString())
            put("live_mode", liveMode?.toString() ?: "unknown")
        }
    }

    private fun initRtcEngine(
        context: Context,
        listener: BaseRtcEventListener,
        type: RtcProvider
    ) {
        try {
            rtcLogger.d(TAG, "initRtcEngine :: rtc type = $type")
            val engine = createRtcEngineInstance(listener, type)
            rtcEngine = engine
            // 设置Rtc引擎日志文件
            try {
                // The path is fixed once, at engine creation: filesDir/service/<type
                // lowercased>/<yyyy-MM-dd>/<MM-dd-HH>.log. Failures here are logged and swallowed;
                // only failures to create the engine are rethrown.
                val subFile = DateUtils.formatDate(Date(), "yyyy-MM-dd")
                val dir = File(
                    PathUtils.joinPaths(context.filesDir.absolutePath, "service", type.toString().lowercase(), subFile)
                )
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val today = DateUtils.formatDate(Date(), "MM-dd-HH")
                val fileName = "$today.log"
                val logPath = "${dir.absolutePath}/$fileName"
                engine.setLogFile(logPath)
                rtcLogger.d(TAG, "initRtcEngine :: setLogFile = $logPath")
            } catch (e: Exception) {
                rtcLogger.e(TAG, e, "initRtcEngine :: setLogFile error")
                e.printStackTrace()
            }
        } catch (e: Exception) {
            // 创建 RTC 引擎失败
            rtcLogger.e(TAG, e, "initRtcEngine :: create rtcEngine fail", true)
            throw e
        }
    }

    /**
     * Does nothing unless custom video capture is enabled. If a camera is already open, it only
     * tracks the call. Otherwise it builds a 480x640 camera with the optional frame processor from
     * the config, wires its frames into pushVideoFrame and binds any pending preview view; the
     * status string goes into the tracked event.
     */
    private fun openCamera() {
        if (!rtcConfig.enableCustomVideoCapture) {
            rtcLogger.v(TAG, "openCamera :: custom video capture is disabled, skipped")
            return
        }
        var status = ""
        if (mCamera != null && mCamera?.isOpen() == true) {
            rtcLogger.w(TAG, "openCamera :: camera is already opened")
            status = "already opened"
        } else {
            rtcLogger.v(TAG, "openCamera ::")
            isFirstFrame.set(true)
            // The cast is nullable, so a provider returning null gives a camera without a
            // processor; a non-null value of another type would throw ClassCastException.
            val processor = RtcService
                .config
                .options
                .frameProcessorProvider
                .invoke() as FrameProcessor?
            val config = CameraConfig(480, 640)
            mCamera = CameraFactory.createCamera(
                context,
                processor = processor,
                config = config,
            )
            mCamera?.setFrameListener {
                if (isFirstFrame.get()) {
                    dispatchFirstLocalFrameEvent(it.width, it.height)
                    isFirstFrame.set(false)
                }
                // Each frame is copied field by field into the engine's VideoFrame and is only
                // sent once joinChannel has been invoked (see pushVideoFrame). The format mapping
                // has no else branch, so a new FrameFormat value needs a branch here to compile.
                pushVideoFrame(
                    VideoFrame(
                        rotation = it.rotation,
                        timestamp = it.timestamp,
                        width = it.width,
                        height = it.height,
                        bytes = it.bytes,
                        index = it.index,
                        format = when (it.format) {
                            FrameFormat.NV21 -> VideoPixelFormat.NV21
                            FrameFormat.ARGB32 -> VideoPixelFormat.ARGB32
                        }
                    )
                )
            }
            mCamera?.release()
            // 先绑定预览
            mPreviewTextureView.get()?.let {
                // Binds the view stored by setLocalPreview while the camera was closed. If that
                // view was already collected, the weak reference yields null and nothing is bound.
                mCamera?.setPreviewView(it)
                rtcLogger.w(TAG, "openCamera :: execute pending preview")
            }
            status = "success"
        }
        ApmSdk.getStorage().track("/core/rtc/open_camera") {
            put("rtc_type", rtcServiceType.value)
            put("channel_id", channelId ?: "")
            put("uid", mRtcUid.toString())
            put("role", agoraRole.value.toString())
            put("live_mode", liveMode?.toString() ?: "unknown")
            put("enable_video", isVideoEnabled().toString())
            put("thread", Thread.currentThread().name)
            put("status", status)
        }
    }

    private fun pushToCDN(url: String?) {
        if (RtcRole.PRESENT == agoraRole && !pushSuccess) {
            val result = rtcEngine?.addPublishStreamUrl(url.orEmpty(), true)
            pushSuccess = result == 0
            rtcLogger.recordResult(TAG, "pushToCDN :: pushing : pushUrl = $url, result = $result", true)
        } else {
            rtcLogger.d(
                TAG,
                "pushToCDN :: no need push : pushUrl = $url, agoraRole = $agoraRole, pushSuccess = $pushSuccess"
            )
        }
    }

    /**
     * Also skipped when custom capture is disabled. Stopping drops the camera instance and the
     * stored preview view, so the next openCamera creates a fresh camera and the view must be set
     * again with setLocalPreview.
     */
    private fun stopCamera() {
        if (!rtcConfig.enableCustomVideoCapture) {
            rtcLogger.v(TAG, "stopCamera :: custom video capture is disabled, skipped")
            return
        }
        var status = ""
        if (mCamera != null) {
            rtcLogger.v(TAG, "stopCamera ::")
            mCamera?.stop()
            isFirstFrame.set(true)
            mCamera = null
            mPreviewTextureView = WeakReference(null)
            status = "success"
        } else {
            rtcLogger.w(TAG, "stopCamera :: camera not start")
            status = "not opened"
        }
        ApmSdk.getStorage().track("/core/rtc/open_camera") {
            put("rtc_type", rtcServiceType.value)
            put("channel_id", channelId ?: "")
            put("uid", mRtcUid.toString())
            put("role", agoraRole.value.toString())
            put("live_mode", liveMode?.toString() ?: "unknown")
            put("enable_video", isVideoEnabled().toString())
            put("thread", Thread.currentThread().name)
            put("status", status)
        }
    }

    /**
     * Records what was last passed to the engine's enableLocalVideo. enableLocalVideo uses it to
     * skip repeated enables, and changeRole uses it to decide whether to turn video off.
     */
    private var isLocalVideoEnabled: Boolean = false

    override fun adjustAudioMixingVolume(volume: Int) {
        rtcLogger.v(TAG, "adjustAudioMixingVolume :: volume = $volume")
        rtcEngine?.adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        rtcLogger.v(TAG, "adjustRecordingSignalVolume :: volume = $volume")
        rtcEngine?.adjustRecordingSignalVolume(volume)
    }

    /**
     * The role argument takes the slot that bindTextureView fills with a uid. The canvas uses the
     * channel id saved by saveData or joinChannel.
     */
    override fun bindCdnTextureView(view: TextureView?, cdn: String, role: Int) {
        rtcEngine?.bindCdnVideo(cdn, VideoCanvas(view, 1, role, channelId))
    }

    override fun bindTextureView(view: TextureView?, uid: Int, channelId: String?) {
        rtcEngine?.setupRemoteVideo(VideoCanvas(view, 1, uid, channelId))
    }

    override fun changeFleetRole(clientRole: RtcRole) {
        rtcEngine?.setFleetClientRole(clientRole.value)
    }

    /**
     * Switches role in the engine and always unmutes local audio. Non-audience roles enable audio
     * and re-run enableVideo with the given config, but only in VIDEO_LIVE, VIDEO_CALL and
     * AUDIO_VIDEO_ITEM; PK_LIVE and FRIEND_LIVE keep their current video. Becoming audience turns
     * local video off if it was on, except in AUDIO_VIDEO_ITEM.
     */
    override fun changeRole(clientRole: RtcRole, config: VideoEncoderConfig) {
        val logStr =
            "changeRole :: clientRole = $clientRole, isJoinChannelInvoked = $mIsJoinChannelInvoked"
        rtcLogger.d(TAG, logStr)
        agoraRole = clientRole
        rtcEngine?.setClientRole(clientRole.value)
        muteLocalAudioStream(false)

        if (clientRole != RtcRole.AUDIENCE) {
            rtcEngine?.enableAudio()
            if (liveMode == LiveMode.VIDEO_LIVE || liveMode == LiveMode.VIDEO_CALL || liveMode == LiveMode.AUDIO_VIDEO_ITEM) {
                enableVideo(config)
            }
        } else {
            if (isLocalVideoEnabled && liveMode != LiveMode.AUDIO_VIDEO_ITEM) {
                enableLocalVideo(false)
            }
        }

        // In these voice modes the queue update runs twice per role change: once through
        // muteLocalAudioStream above and once here.
        if (liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM || liveMode == LiveMode.MASK_LIVE) {
            //单、多人语音房队列管理
            changeSingleSmallTeamQueueState()
        }
    }

    override fun clearEventHandler() {
        rtcLogger.d(TAG, "clearEventHandler :: ")
        eventHandler.clearEventHandlers()
    }

    override fun createChannelMediaInfo(
        channelName: String?,
        token: String?,
        uid: Int
    ): ChannelMediaInfo {
        rtcLogger.v(TAG, "createChannelMediaInfo ::")
        return ChannelMediaInfo(channelName, token, uid)
    }

    /**
     * Returns 0 when the engine has been destroyed; otherwise it returns whatever the engine
     * gives.
     */
    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        rtcLogger.v(TAG, "createDataStream :: reliable = $reliable, ordered = $ordered")
        return rtcEngine?.createDataStream(reliable, ordered) ?: 0
    }

    /**
     * Any Throwable from the engine is caught and logged, so destroy never throws. The engine
     * reference is cleared in both cases, and later calls on this service do nothing.
     */
    override fun destroy() {
        rtcLogger.d(TAG, "destroy ::")
        try {
            rtcEngine?.destroy()
        } catch (throwable: Throwable) {
            val params = LinkedHashMap<String, String>()
            val error: Exception = if (throwable is Exception) {
                params["type"] = "exception"
                throwable
            } else {
                params["type"] = "error"
                RuntimeException("RtcServiceImpl destroy error")
            }
            Log.e(TAG, "RtcServiceImpl destroy thread failed:" + Log.getStackTraceString(throwable))
        }
        rtcEngine = null
    }

    override fun destroyRtcChannel(channel: RtcChannel) {
        rtcLogger.d(TAG, "destroyRtcChannel :: channel = ${channel?.channelId()}")
        try {
            rtcEngine?.destroyRtcChannel(channel)
        } catch (e: Exception) {
            rtcLogger.e(TAG, e, "destroyRtcChannel")
        }
    }

    /**
     * Only stores the flag. It takes effect at the next enableVideo or isVideoEnabled call and is
     * cleared by leaveChannel.
     */
    override fun disableThreeVideo(disableThreeVideo: Boolean) {
        rtcLogger.v(TAG, "disableThreeVideo :: threeAudioBlinddate = $disableThreeVideo")
        this.disableThreeVideo = disableThreeVideo
    }

    /**
     * 关闭共享屏幕功能
     */
    override fun disconnectScreenCapture() {
        rtcEngine?.disconnectScreenCapture()
    }

    private var breakRuleWaterAdded: Boolean = false

    override fun dispatchMaskState(state: MaskState, masks: MutableList<out BitmapConsumer>) {
        eventHandler.dispatchMaskStateChange(state, masks)
    }

    override fun enableCustomVideoCapture(enable: Boolean) {
        rtcLogger.d(TAG, "enableCustomVideoCapture :: enable = $enable")
        rtcEngine?.enableCustomVideoCapture(enable)
    }

    /**
     * Enabling opens the camera only for non-audience roles, while disabling always stops it. The
     * engine call is skipped only when enabling while already enabled. openCamera ignores an
     * already open camera, so a repeated enable only adds a tracked event.
     */
    override fun enableLocalVideo(enable: Boolean) {
        // 管理打开相机
        if (enable) {
            if (agoraRole != RtcRole.AUDIENCE) {
                openCamera()
            }
        } else {
            stopCamera()
        }
        // 管理开关VIDEO流结果
        if (enable && this.isLocalVideoEnabled) {
            rtcLogger.w(TAG, "enableLocalVideo :: local video already enabled")
            return
        }
        rtcLogger.v(TAG, "enableLocalVideo :: enable = $enable")
        rtcEngine?.enableLocalVideo(enable)
        this.isLocalVideoEnabled = enable
    }

    /**
     * In VIDEO_LIVE, VIDEO_CALL and PK_LIVE with disableThreeVideo set, engine video is turned off
     * and nothing else happens, local video included. Otherwise out-of-range config values fall
     * back to defaults and the encoder size is derived from the width by mode and role. Video and
     * local video are then enabled, which opens the camera for non-audience roles.
     */
    override fun enableVideo(config: VideoEncoderConfig?) {
        if ((liveMode == LiveMode.VIDEO_LIVE || liveMode == LiveMode.VIDEO_CALL || liveMode == LiveMode.PK_LIVE)
            && disableThreeVideo
        ) {
            rtcEngine?.disableVideo()
            rtcLogger.w(TAG, "enableVideo :: video is disabled for matching room")
            return
        }
        rtcLogger.v(TAG, "enableVideo :: config = $config")
        // Out-of-range values are replaced rather than clamped: frame_rate 60 becomes 15 and width
        // 1440 becomes 360. A null config gives 15 fps, bitrate 450 and width 360.
        val frameRate = config?.frame_rate?.takeIf { it in 10..30 } ?: 15
        val bitrate = config?.bitrate?.takeIf { it in 150..1000 } ?: 450
        val width = config?.width?.takeIf { it in 180..1080 } ?: 360

        when (liveMode) {
            // Height is the width divided by a fixed ratio for every role, so width 360 gives
            // height 560.
            LiveMode.VIDEO_CALL -> {
                setVideoEncoderConfig(
                    width,
                    (width / 0.6428571343421936).toInt(),  //通话保持这个比率
                    frameRate,
                    if (bitrate < 150) 600 else bitrate
                )
            }

            // Presenters get a square frame, so 360 gives 360x360. Other roles divide by the
            // second ratio, so 360 gives 360x432.
            LiveMode.AUDIO_VIDEO_ITEM -> {
                val height = (width / (
                        if (RtcRole.PRESENT == this@RtcServiceImpl.agoraRole) 1.0
                        else 0.8333333333333334)).toInt()
                setVideoEncoderConfig(width, height, frameRate, bitrate)
            }

            else -> {
                // For the remaining modes, a non-presenter with width 360 gets height 432, while
                // presenters use the other divisor and get a height below 432.
                val height = (width / (
                        if (RtcRole.PRESENT == this@RtcServiceImpl.agoraRole) 0.9230769230769231
                        else (0.8333333134651184)
                        )).toInt()
                setVideoEncoderConfig(width, height, frameRate, bitrate)
            }
        }

        // Encoder settings are applied before video is enabled. enableLocalVideo(true) then opens
        // the camera if the role allows it.
        rtcEngine?.enableVideo()
        enableLocalVideo(true)
    }

    /**
     * Builds a fresh configuration on each call, so any field not set here takes the
     * configuration's constructor values rather than earlier settings.
     */
    private fun setVideoEncoderConfig(width: Int, height: Int, frameRate: Int, bitrate: Int) {
        val videoEncoderConfig = VideoEncoderConfiguration()
        videoEncoderConfig.orientationMode = VideoEncoderConfiguration.OrientationMode.ORIENTATION_MODE_FIXED_PORTRAIT
        videoEncoderConfig.dimensions = VideoEncoderConfiguration.VideoDimensions(width, height)
        videoEncoderConfig.bitrate = bitrate
        videoEncoderConfig.frameRate = frameRate
        videoEncoderConfig.mirrorMode = 2
        rtcEngine?.setVideoEncoderConfiguration(videoEncoderConfig)
        rtcLogger.v(
            TAG,
            "setVideoEncoderConfig :: with = $width, height = $height, frameRate = $frameRate, bitrate = $bitrate, mirrorMode = ${videoEncoderConfig.mirrorMode}"
        )
    }

    override fun getAudioMixingCurrentPosition(): Int = rtcEngine?.getAudioMixingCurrentPosition() ?: 0

    override fun setAudioMixingPosition(pos: Int) {
        rtcEngine?.setAudioMixingPosition(pos)
    }

    override fun getAudioMixingDuration(): Int = rtcEngine?.getAudioMixingDuration() ?: 0

    /**
     * Falls back to 50 rather than 0 when there is no engine.
     */
    override fun getAudioMixingVolume(): Int = rtcEngine?.getAudioMixingPlayoutVolume() ?: 50

    override fun getCamera(): CameraController? = mCamera

    override fun getFleetChannelId(): String? = rtcEngine?.getFleetChannelId()

    override fun getIsPlayAudioMixing(): Boolean = isPlayingAudioMixing

    override fun getLiveMode(): LiveMode? = liveMode

    fun getLocalVideoEnable(): Boolean = isLocalVideoEnabled

    override fun getRole(): RtcRole = agoraRole

    override fun getServiceType(): RtcProvider = rtcServiceType

    /**
     * For the local uid this only creates an unbound TextureView; local preview is attached
     * through setLocalPreview. Any other uid gets the engine's render view bound as remote video
     * for that uid and channel, or null without an engine. While mRtcUid is 0, uid 0 counts as
     * local.
     */
    override fun getTextureView(uid: Int, channelId: String?): TextureView? {
        val view: TextureView? = if (uid == mRtcUid) {
            TextureView(context).also {
                rtcLogger.d(TAG, "getTextureView :: uid = $uid, channelId = $channelId")
            }
        } else {
            val target = rtcEngine?.getRenderTextureView(context)
            val result = rtcEngine?.setupRemoteVideo(VideoCanvas(target, 1, uid, channelId))
            rtcLogger.d(
                TAG,
                "getTextureView :: uid = $uid, channelId = $channelId, using for pull, result = $result"
            )
            target
        }
        return view
    }

    override fun getUid(): String = mUserId

    override fun getVideoSource(): VideoSource? = null

    override fun isEnabledCustomVideoCapture(): Boolean = rtcConfig.enableCustomVideoCapture

    override fun isJoinChannelInvoked(): Boolean = mIsJoinChannelInvoked

    override fun isSpeakerphoneEnabled(): Boolean = rtcEngine?.isSpeakerphoneEnabled() ?: false

    /**
     * False when no live mode is set. For example, AUDIO_LIVE gives false, and VIDEO_CALL gives
     * true unless disableThreeVideo is set.
     */
    override fun isVideoEnabled(): Boolean {
        return liveMode?.let { videoModes.contains(it) && !disableThreeVideo } ?: false
    }

    /**
     * Uses the token, push URL and channel id stored by saveData. With a missing token or channel
     * id, the full overload only tracks an error and returns.
     */
    override fun joinChannel(clientRole: RtcRole) {
        joinChannel(accessToken, pushUrl, channelId, clientRole)
    }

    override fun joinFleetChannel(
        stream: String?,
        clientRole: RtcRole,
        callback: ((Int?, Any?) -> Unit)?
    ) {
        rtcEngine?.setFleetClientRole(clientRole.value)
        // The fleet channel uses the same numeric uid and prefix as the main channel; a null
        // callback is replaced by a no-op.
        rtcEngine?.joinFleetChannel(stream, this.mRtcUid, mPrefix, callback ?: { _, _ -> })
    }

    /**
     * Tears down in a fixed order: publish removal, engine audio and video off, engine leave, then
     * the local camera and the per-channel flags. Role, live mode, channel id, push URL and token
     * stay as they were.
     */
    override fun leaveChannel() {
        rtcLogger.record(
            TAG,
            "leaveChannel :: mainThread = ${Looper.myLooper() == Looper.getMainLooper()}, channelId = $channelId",
            true
        )

        // Tracked only when joinChannel ran since the last reset, so a second leave is not
        // reported.
        if (isJoinChannelInvoked()) {
            ApmSdk.getStorage().track("/core/rtc/leave_channel") {
                put("rtc_type", rtcServiceType.value)
                put("channel_id", channelId ?: "")
                put("uid", mRtcUid.toString())
                put("role", agoraRole.value.toString())
                put("live_mode", liveMode?.toString() ?: "unknown")
                put("enable_video", isVideoEnabled().toString())
                put("thread", Thread.currentThread().name)
            }
        }

        // Runs before the engine leaves. If a push had succeeded as presenter, this removes the
        // publish URL.
        setPushSuccess(false)
        rtcEngine?.disableAudio()
        rtcEngine?.disableVideo()
        rtcEngine?.leaveChannel()

        /*确保本地视频一定会关闭*/
        enableLocalVideo(false)

        // Resets the per-channel options, so disableThreeVideo, KTV mode and the preview view must
        // be set again before the next join.
        channelJoined = false
        mIsJoinChannelInvoked = false
        isKtvMode = false
        breakRuleWaterAdded = false
        disableThreeVideo = false
        breakRuleTime = 0L
        mPreviewTextureView = WeakReference(null)
        mMaskController?.onClear()
    }

    override fun leaveFleetChannel() {
        rtcEngine?.leaveFleetChannel()
    }

    override fun leaveRtcChannel(channel: RtcChannel) {
        rtcLogger.i(TAG, "leaveRtcChannel :: channel = ${channel?.channelId()}")
        try {
            rtcEngine?.leaveRtcChannel(channel)
        } catch (e: Exception) {
            rtcLogger.e(TAG, e, "leaveRtcChannel")
        }
    }

    override fun muteAllRemoteAudioStream(mute: Boolean) {
        rtcEngine?.muteAllRemoteAudioStreams(mute)
    }

    override fun muteAllRemoteVideoStream(mute: Boolean) {
        rtcEngine?.muteAllRemoteVideoStreams(mute)
    }

    /**
     * Runs after a role change (changeRole) or a local audio/video mute change
     * (muteLocalAudioStream, muteLocalVideoStream) in the voice-room modes (AUDIO_LIVE, SMALL_TEAM,
     * MASK_LIVE). The first commit calls it without defining it and nothing in the tree shows the
     * queue it kept, so it records the room's current publish state in the RTC log only.
     */
    private fun changeSingleSmallTeamQueueState() {
        rtcLogger.v(
            TAG,
            "changeSingleSmallTeamQueueState :: liveMode = $liveMode, role = $agoraRole, joined = $channelJoined"
        )
    }

    override fun muteLocalAudioStream(mute: Boolean) {
        rtcLogger.v(TAG, "muteLocalAudioStream :: mute = $mute")
        rtcEngine?.muteLocalAudioStream(mute)
        // Voice modes refresh the queue state after each mute change; other modes only mute.
        if (liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM || liveMode == LiveMode.MASK_LIVE) {
            changeSingleSmallTeamQueueState()
        }
    }

    override fun muteLocalVideoStream(mute: Boolean) {
        rtcLogger.v(TAG, "muteLocalVideoStream :: mute = $mute")
        rtcEngine?.muteLocalVideoStream(mute)
        if (liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM || liveMode == LiveMode.MASK_LIVE) {
            changeSingleSmallTeamQueueState()
        }
    }

    override fun muteRemoteAudioStream(uid: Int, mute: Boolean) {
        rtcEngine?.muteRemoteAudioStream(uid, mute)
    }

    fun onFirstVideoFrame(width: Int, height: Int) {
        rtcLogger.d(TAG, "onFirstVideoFrame :: width = $width, height = $height")
        dispatchFirstLocalFrameEvent(width, height)
    }

    fun onMaskStateChange(state: MaskState, masks: List<BitmapConsumer>) {

    }

    override fun pauseAudioMixing() {
        rtcLogger.d(TAG, "pauseAudioMixing ::")
        rtcEngine?.pauseAudioMixing()
    }

    /**
     * Uses its own fixed sound id and bundled asset path, distinct from those of playLaugh.
     */
    override fun playApplaud(loopCount: Int, publish: Boolean) {
        rtcLogger.v(TAG, "playApplaud :: loopCount = $loopCount, publish = $publish")
        playEffect(
            10003,
            "/assets/applause.mp3",
            loopCount,
            publish
        )
    }

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean) {
        rtcLogger.d(
            TAG, "playEffect :: soundId = $soundId, filePath = $filePath, loopCount = "
                    + "$loopCount, publish = $publish"
        )
        // The three numeric arguments are fixed, so effects differ only in id, path, loop count
        // and publish flag.
        rtcEngine?.playEffect(soundId, filePath, loopCount, 1.0, 0.0, 100.0, publish)
    }

    override fun playLaugh(loopCount: Int, publish: Boolean) {
        rtcLogger.v(TAG, "playLaugh :: loopCount = $loopCount, publish = $publish")
        playEffect(
            10002,
            "/assets/laughter.mp3",
            loopCount,
            publish
        )
    }

    /**
     * Requires an engine and a non-empty path. A path of only spaces passes here, unlike in the
     * other playMusic overloads, which use isNullOrBlank.
     */
    override fun playMusic(filepath: String?, cycle: Int) {
        if (rtcEngine != null && !TextUtils.isEmpty(filepath)) {
            rtcLogger.d(TAG, "playMusic :: filePath = $filepath")
            rtcEngine?.startAudioMixing(filepath, false, false, 1, cycle)
        } else {
            rtcLogger.e(TAG, "playMusic :: error, something wrong, filePath = $filepath")
        }
    }

    /**
     * Frames are dropped with an error log until joinChannel has been invoked. This includes
     * frames from a camera opened inside joinChannel before the flag is set at its end. A false or
     * null engine result counts as failure.
     */
    override fun pushVideoFrame(frame: VideoFrame) {
        if (isJoinChannelInvoked()) {
            if (rtcEngine?.pushVideoFrame(frame) == true) {
                rtcLogger.trace(TAG, "pushVideoFrame :: success : frame = ${frame.index}")
            } else {
                rtcLogger.e(TAG, "pushVideoFrame :: failed : frame = ${frame.index}")
            }
        } else {
            rtcLogger.e(TAG, "pushVideoFrame :: not joined : frame = ${frame.index}")
        }
    }

    override fun registerEventHandler(handler: RtcEventHandler?) {
        rtcLogger.d(TAG, "registerEventHandler :: handler = $handler")
        handler?.let {
            eventHandler.addEventHandler(it)
        }
    }

    override fun registerFirstLocalFrameListener(listener: LocalFramePreviewListener?) {

    }

    /**
     * Removes the publish URL only for presenters with a non-empty URL. pushSuccess is left
     * unchanged, so a later setPushSuccess(false) still issues a removal.
     */
    override fun removePushStream() {
        if (!TextUtils.isEmpty(pushUrl) && RtcRole.PRESENT == agoraRole) {
            val removeResult = rtcEngine?.removePublishStreamUrl(pushUrl.orEmpty())
            rtcLogger.record(
                TAG,
                "removePushStream :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = ${pushSuccess}, result = $removeResult",
                true
            )
        } else {
            rtcLogger.record(TAG, "removePushStream :: skipped", true)
        }
    }

    override fun renewToken(token: String?) {
        rtcEngine?.renewToken(token)
    }

    /**
     * setPushSuccess(false) can remove an active publish URL. Unlike leaveChannel, this neither
     * leaves the engine channel nor touches video.
     */
    override fun resetAgoraManagerParams() {
        rtcLogger.d(TAG, "resetAgoraManagerParams ::")
        setPushSuccess(false)
        channelJoined = false
        mIsJoinChannelInvoked = false
    }

    override fun resetAudio() {
        rtcLogger.v(TAG, "resetAudio ::")
        rtcEngine?.disableAudio()
        rtcEngine?.enableAudio()
    }

    /**
     * Routes audio to the speaker when no headset is connected and calls back with true; with a
     * headset it routes to the earpiece and calls back with false.
     */
    override fun resetHeadSet(callback: Function1<Boolean?, Unit>?) {
        rtcLogger.v(TAG, "resetHeadSet ::")
        if (!AudioRouteManager.getInstance(context).isHeadsetConnected()) {
            // 没有插有线耳机，切换设置为扬声器播放
            AudioRouteManager.getInstance(context).routeToSpeaker()
            callback?.invoke(true)
        } else {
            AudioRouteManager.getInstance(context).routeToEarpiece()
            callback?.invoke(false)
        }
    }

    override fun resumeAudioMixing() {
        rtcLogger.d(TAG, "resumeAudioMixing ::")
        rtcEngine?.resumeAudioMixing()
    }

    override fun resumeScreenCapture() {
        rtcEngine?.resumeScreenCapture()
    }

    /**
     * Retries even when pushSuccess is already true. Result 0 sets the flag true; any other
     * result, or null from a missing engine, sets it false.
     */
    override fun retryPushToCDN() {
        rtcLogger.record(
            TAG,
            "retryPushToCDN :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess",
            true
        )
        if (RtcRole.PRESENT == agoraRole && !TextUtils.isEmpty(pushUrl)) {
            val result = rtcEngine?.addPublishStreamUrl(pushUrl.orEmpty(), true)
            pushSuccess = result == 0
            rtcLogger.record(
                TAG,
                "retry pushToCDN :: addPublishStreamUrl -> pushUrl = $pushUrl, result = $result",
                true
            )
        }
    }

    /**
     * The token is logged only as *** or null. Clearing mIsJoinChannelInvoked makes the next
     * joinChannel report join and login tracking again.
     */
    override fun saveData(accessToken: String?, pushUrl: String?, channelId: String?) {
        rtcLogger.d(
            TAG,
            "saveData :: accessToken = ${accessToken?.let { "***" }}, pushUrl = $pushUrl, channelId = $channelId"
        )
        this.accessToken = accessToken
        this.pushUrl = pushUrl
        this.channelId = channelId
        mIsJoinChannelInvoked = false
    }

    override fun sendStreamMessage(streamId: Int, message: ByteArray) {
        rtcLogger.v(TAG, "sendStreamMessage :: streamId = $streamId")
        rtcEngine?.sendStreamMessage(streamId, message)
    }

    /**
     * Stores the flag for joinChannel's audio profile choice and also applies it to the engine at
     * once.
     */
    override fun setAudioKtvMode(ktvMode: Boolean) {
        isKtvMode = ktvMode
        rtcEngine?.setKtvMode(ktvMode)
        rtcLogger.d(TAG, "setAudioKtcMode :: ktv = $ktvMode")
        // KTV模式
        ApmSdk.getStorage().track("/core/rtc/ktv") {
            put("action", "setAudioKtvMode")
            put("rtc_type", rtcServiceType.value)
            put("channel_id", channelId ?: "")
            put("uid", mRtcUid.toString())
            put("is_ktv_mode", ktvMode.toString())
        }
    }

    override fun setCaptureSource() {
        rtcEngine?.setScreenCaptureSource()
    }

    override fun setChannelJoined(channelJoined: Boolean) {
        this.channelJoined = channelJoined
        rtcLogger.d(TAG, "channelJoined :: channelJoined = $channelJoined")
    }

    override fun setGameMode(enable: Boolean) {
        rtcEngine?.setGameMode(enable)
    }

    override fun setIsPlayAudioMixing(isPlay: Boolean) {
        rtcLogger.v(TAG, "setIsPlayAudioMixing :: isPlay = $isPlay")
        this.isPlayingAudioMixing = isPlay
    }

    override fun setKtvRole(role: Int) {
        rtcEngine?.setKtvRole(role)
    }

    /**
     * Both values are passed on each joinChannel, and the prefix also on joinFleetChannel, so set
     * them before joining.
     */
    override fun setLiveExt(liveId: Int?, prefix: String?) {
        mLiveId = liveId
        mPrefix = prefix
    }

    /**
     * joinChannel, enableVideo, changeRole and the mute methods branch on this value, so set it
     * before joining.
     */
    override fun setLiveMode(liveMode: LiveMode?) {
        rtcLogger.d(TAG, "setLiveMode :: liveMode = $liveMode")
        this.liveMode = liveMode
    }

    /**
     * Does nothing when custom capture is disabled. A null view is logged but still stored. If the
     * camera is open with a previous view, the camera is restarted before the new view is bound;
     * if it is not open, the view is kept for openCamera to bind.
     */
    override fun setLocalPreview(view: TextureView?) {
        if (!rtcConfig.enableCustomVideoCapture) {
            rtcLogger.v(TAG, "setLocalPreview :: custom video capture is disabled")
            return
        }
        if (view == null) {
            rtcLogger.w(TAG, "setLocalPreview :: textureView must not be null")
        }
        var status = ""
        if (mCamera != null) {
            // 切换相机先关闭
            if (mPreviewTextureView.get() != null) {
                // stopCamera clears the stored view, so openCamera finds nothing pending and the
                // new view is bound just below. The log that follows therefore reports no earlier
                // preview.
                stopCamera()
                openCamera()
                status = "already set preview, restart"
            } else {
                status = "success"
            }
            mCamera?.setPreviewView(view)
            rtcLogger.i(
                TAG,
                "setLocalPreview :: success = ${mCamera != null}, already in preview = ${mPreviewTextureView.get() != null}"
            )
            mPreviewTextureView = WeakReference(view)
        } else {
            // In this pending case the view is only stored, and weakly, so the caller must keep it
            // alive until the camera opens.
            mPreviewTextureView = WeakReference(view)
            rtcLogger.w(TAG, "setLocalPreview :: pending : camera not open yet")
            status = "camera not open yet"
        }
        ApmSdk.getStorage().track("/core/rtc/set_preview") {
            put("rtc_type", rtcServiceType.value)
            put("channel_id", channelId ?: "")
            put("uid", mRtcUid.toString())
            put("role", agoraRole.value.toString())
            put("live_mode", liveMode?.toString() ?: "unknown")
            put("enable_video", isVideoEnabled().toString())
            put("thread", Thread.currentThread().name)
            put("status", status)
        }
    }

    override fun setLocalVoiceReverbPreset(preset: Int) {
        rtcLogger.v(TAG, "setLocalVoiceReverbPreset :: preset = $preset")
        rtcEngine?.setLocalVoiceReverbPreset(preset)
    }

    override fun setPkMode(enable: Boolean) {
        rtcEngine?.setPkMode(enable)
    }

    /**
     * Only a true-to-false change acts: with a non-null push URL and the presenter role, the URL
     * is removed from publishing. For example, with pushSuccess true and role PRESENT,
     * setPushSuccess(false) calls removePublishStreamUrl; calling it again does nothing because
     * the flag is already false.
     */
    override fun setPushSuccess(pushSuccess: Boolean) {
        rtcLogger.recordState(
            TAG,
            "setPushSuccess :: pushUrl = $pushUrl, agoraRole = $agoraRole, pushSuccess = $pushSuccess this.pushSuccess = ${this.pushSuccess}", true
        )
        if (this.pushSuccess && !pushSuccess) {
            val url = pushUrl
            if (url != null && RtcRole.PRESENT == agoraRole) {
                val result = rtcEngine?.removePublishStreamUrl(url)
                rtcLogger.recordResult(TAG, "setPushSuccess :: removePublish : url = $pushUrl, result = $result", true)
            }
        }
        this.pushSuccess = pushSuccess
    }

    /**
     * Null or empty URLs are ignored, so this cannot clear a stored URL.
     */
    override fun setPushUrl(url: String?) {
        rtcLogger.v(TAG, "setPushUrl :: url = $url")
        if (!TextUtils.isEmpty(url)) {
            this.pushUrl = url
        }
    }

    /**
     * The raw id is kept as given; the numeric uid is the decrypted text parsed as Int. Decrypted
     * text "12345" gives 12345, while a failed decrypt or text such as "abc" gives 0.
     */
    override fun setUid(uid: String) {
        mUserId = uid
        mRtcUid = Crypto.decrypt(uid, Crypto.CipherKey.MEMBER)?.toIntOrNull() ?: 0
        rtcLogger.d(TAG, "setUid :: mUserId = $mUserId, rtcUid = $mRtcUid")
    }

    /**
     * The share-screen canvas uses uid 0 and the current channel id.
     */
    override fun setupShareScreenPreview(view: TextureView?) {
        val canvas = VideoCanvas(view, 1, 0, channelId)
        rtcEngine?.setupLocalShareScreenPreview(canvas)
    }

    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        beforeStart: Function0<Unit>?
    ) {
        rtcLogger.d(
            TAG, "startAudioMixing :: filePath = $filePath, loopBack = $loopback, "
                    + "replace = $replace, cycle = $cycle"
        )
        // The hook runs synchronously before the engine call, even when the engine is gone.
        beforeStart?.invoke()
        rtcEngine?.startAudioMixing(filePath, loopback, replace, cycle)
    }

    override fun startAudioRecording(audioPath: String, record_quality: Int) {
        rtcEngine?.startAudioRecording(audioPath, record_quality)
    }

    /**
     * Returns -1 when either info is null or the engine is gone; otherwise it returns the engine's
     * code. The source becomes the registry's current info, and the destination is keyed by its
     * channel name.
     */
    override fun startChannelMediaRelay(
        srcChannelInfo: ChannelMediaInfo?,
        descChannelInfo: ChannelMediaInfo?
    ): Int {
        rtcLogger.record(TAG, "startChannelMediaReplay ::", true)
        if (srcChannelInfo == null || descChannelInfo == null) return -1
        val channelInfoRegistry = ChannelInfoRegistry().apply {
            currentInfo = srcChannelInfo
            putInfo(descChannelInfo.channelName, descChannelInfo)
        }
        return rtcEngine?.startChannelMediaRelay(channelInfoRegistry) ?: -1
    }

    override fun startPreview() {
        rtcEngine?.startPreview()
    }

    override fun startScreenCapture(notificationTitle: String?) {
        rtcEngine?.startScreenCapture(true, true, notificationTitle.orEmpty())
    }

    override fun stopAudioMixing() {
        rtcLogger.d(TAG, "stopAudioMixing ::")
        rtcEngine?.stopAudioMixing()
    }

    override fun stopAudioRecording() {
        rtcEngine?.stopAudioRecording()
    }

    override fun stopChannelMediaRelay() {
        rtcLogger.i(TAG, "stopChannelMediaRelay ::")
        rtcEngine?.stopChannelMediaRelay()
    }

    override fun stopMusic() {
        rtcLogger.d(TAG, "stopMusic ::")
        rtcEngine?.stopAudioMixing()
    }

    override fun stopPreview() {
        rtcEngine?.stopPreview()
    }

    override fun stopScreenCapture() {
        rtcEngine?.stopScreenCapture()
    }

    override fun switchMusicType(path: String?, position: Int) {
        rtcLogger.d(TAG, "switchMusicType :: path = $path, position = $position")
        rtcEngine?.switchMusicType(path, position)
    }

    /**
     * Returns the state the engine reports after the change, not the requested flag; false without
     * an engine.
     */
    override fun switchSpeakerPhone(flag: Boolean): Boolean {
        rtcLogger.v(TAG, "switchSpeakerPhone :: flag = $flag")
        rtcEngine?.setEnableSpeakerphone(flag)
        return rtcEngine?.isSpeakerphoneEnabled() ?: false
    }

    override fun unRegisterEventHandler(handler: RtcEventHandler?) {
        rtcLogger.d(TAG, "unRegisterEventHandler :: handler = $handler")
        handler?.let {
            eventHandler.removeEventHandler(it)
        }
    }

    override fun uploadRtcLog(callback: Function1<Int?, Unit>) {
        rtcEngine?.uploadRtcLog(callback)
    }

    override fun joinChannel(clientRole: RtcRole, config: VideoEncoderConfig) {
        joinChannel(
            accessToken,
            pushUrl,
            channelId,
            clientRole,
            config
        )
    }

    /**
     * The callback is registered before stopping, so it is in place when the recording ends.
     */
    override fun stopAudioRecording(callback: Function2<Boolean?, String?, Unit>) {
        rtcEngine?.setAudioRecordCallback(callback)
        rtcEngine?.stopAudioRecording()
    }

    /**
     * Full join. Invalid arguments leave all state unchanged. Otherwise it stores channel, role
     * and push URL and sets up video by live mode, optional H.265, audio, role and audio profile.
     * It then asks the engine to join, with CDN info for presenters, and sets
     * mIsJoinChannelInvoked whatever the engine returns.
     */
    override fun joinChannel(
        accessToken: String?,
        pushUrl: String?,
        channelId: String?,
        clientRole: RtcRole,
        config: VideoEncoderConfig,
        openCamera: Boolean?,
        enableVad: Boolean?,
        cb: ((Int?, Any?) -> Unit)?
    ) {
        // A missing token or channel id tracks a join error and a login error, then returns before
        // any engine call.
        if (accessToken == null || channelId == null) {
            rtcLogger.e(
                TAG, "joinChannel :: error, channelId or accessToken is not valid "
                        + ": channelId = $channelId, accessToken = ${accessToken?.let { "***" }}, savedChannelId = ${this.channelId}"
            )
            ApmSdk.getStorage().track("/core/rtc/join_channel") {
                put("rtc_type", rtcServiceType.value)
                put("channel_id", channelId ?: "")
                put("uid", mRtcUid.toString())
                put("role", clientRole.value.toString())
                put("live_mode", liveMode?.toString() ?: "unknown")
                put("enable_video", isVideoEnabled().toString())
                put("status", "error, invalid channel_id or token")
            }
            ApmSdk.getStorage().track("/core/rtc/login_room") {
                put("rtc_type", rtcServiceType.value)
                put("channel_id", channelId ?: "")
                put("uid", mRtcUid.toString())
                put("role", clientRole.value.toString())
                put("message", "error, invalid channel_id or token")
            }
            return
        }
        // Success tracking runs only on the first call after saveData, leaveChannel or a reset. It
        // runs before the engine call, so it records accepted arguments rather than the engine's
        // result.
        if (!isJoinChannelInvoked()) {
            // 第一次加入频道才上报
            ApmSdk.getStorage().track("/core/rtc/join_channel") {
                put("rtc_type", rtcServiceType.value)
                put("channel_id", channelId)
                put("role", clientRole.value.toString())
                put("uid", mRtcUid.toString())
                put("live_mode", liveMode?.toString() ?: "unknown")
                put("enable_video", isVideoEnabled().toString())
                put("status", "success")
            }
            ApmSdk.getStorage().track("/core/rtc/login_room") {
                put("rtc_type", rtcServiceType.value)
                put("channel_id", channelId)
                put("uid", mRtcUid.toString())
                put("role", clientRole.value.toString())
                put("message", "success")
            }
        }
        this.channelId = channelId
        agoraRole = clientRole
        this.pushUrl = pushUrl
        // A plain reset without removal, unlike setPushSuccess(false), so a URL pushed earlier is
        // not removed here.
        pushSuccess = false
        rtcEngine?.setChannelProfile(1)
        // For video modes, enableVideo turns local video on, then enableLocalVideo(openCamera ==
        // true) turns it off again unless openCamera is true. With openCamera null and role
        // PRESENT, the camera is opened and then stopped. Audio-only modes just turn local video
        // off.
        if (videoModes.contains(this.liveMode)) {
            enableVideo(config)
            enableLocalVideo(openCamera == true)
        } else {
            enableLocalVideo(false)
        }
        // The three engine parameters are sent only when H.265 is enabled in the config; nothing
        // here turns them off again.
        val enableH265 = rtcConfig.videoEncoderConfig.enableH265
        if (enableH265) {
            rtcEngine?.setParameters("{\"che.video.h265_dec_enable\":true}")
            rtcEngine?.setParameters("{\"che.video.hw265_enc_enable\":1}")
            rtcEngine?.setParameters("{\"che.video.videoCodecIndex\":2}")
        }
        //打开音频
        rtcEngine?.enableAudio()
        // The volume indication arguments are fixed; only the VAD flag comes from the caller, and
        // it defaults to false.
        rtcEngine?.enableAudioVolumeIndication(255, 3, enableVad ?: false)
        //切换身份
        rtcEngine?.setClientRole(clientRole.value)
        //解除mute
        rtcEngine?.muteLocalAudioStream(false)
        // Set ktv mode before joinChannel()
        if ((liveMode == LiveMode.AUDIO_LIVE || liveMode == LiveMode.SMALL_TEAM) && isKtvMode) {
            // KTV模式
            rtcEngine?.setAudioProfile(3, 0)
        } else if (liveMode == LiveMode.MASK_LIVE) {
            // KTV mode in AUDIO_LIVE or SMALL_TEAM gets one fixed profile and MASK_LIVE gets
            // another. Every other case keeps whatever profile the engine already has.
            rtcEngine?.setAudioProfile(2, 1)
        }
        // Presenters send the push URL as a JSON object with a cdnUrl key. With a null push URL,
        // org.json omits the key and the info is {}. Other roles send an empty string.
        val info = if (RtcRole.PRESENT == clientRole) {
            try {
                JSONObject().apply {
                    put("cdnUrl", pushUrl)
                }.toString()
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
        val result: Int? = rtcEngine?.joinChannel(
            accessToken,
            channelId,
            info,
            mRtcUid,
            mLiveId,
            mPrefix,
            cb ?: { _, _ -> }
        )
        mIsJoinChannelInvoked = true
        rtcLogger.i(
            TAG, "joinChannel :: enabledPreprocessor = ${rtcConfig.enablePreProcessor}, result = $result,"
                    + " pushUrl=$pushUrl, channelId=$channelId, clientRole=$clientRole, config=$config,"
                    + " enableH265 = $enableH265, rtcUid=$mRtcUid, accessToken=***"
        )
    }

    /**
     * Plays with cycle 1 and no replace. Null or blank paths are rejected before any engine call.
     */
    override fun playMusic(path: String?, loopback: Boolean) {
        if (path.isNullOrBlank()) {
            rtcLogger.w(TAG, "playMusic :: path is empty")
            return
        }
        rtcLogger.d(TAG, "playMusic :: path = $path, loopBack = $loopback")
        rtcEngine?.startAudioMixing(path, loopback, false, 1)
    }

    /**
     * Same checks as the overload above, with the caller's cycle passed through.
     */
    override fun playMusic(path: String?, loopback: Boolean, cycle: Int) {
        if (path.isNullOrBlank()) {
            rtcLogger.w(TAG, "playMusic :: path is empty")
            return
        }
        rtcLogger.d(TAG, "playMusic :: path = $path, loopBack = $loopback")
        rtcEngine?.startAudioMixing(path, loopback, false, cycle)
    }

    /** Stream id of the seat taken in this channel; cleared on every (re)join. */
    private var takeSeatStreamId: String? = null

    fun resetTakeSeatStreamId() {
        takeSeatStreamId = null
    }

    /**
     * getInstance returns null when the shared service is missing or is another implementation.
     */
    companion object {
        /** The engine that RtcService built, if any. */
        @JvmStatic
        fun getInstance(): RtcServiceImpl? = com.daltavia.core.rtc.RtcService.getSharedInstance() as? RtcServiceImpl
    }
}
