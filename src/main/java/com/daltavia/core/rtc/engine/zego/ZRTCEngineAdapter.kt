/*
 * Bridges the RtcEngineCallback interface onto one ZegoExpressEngine that the constructor creates
 * and configures. Channel joins become room logins. Client, fleet and KTV roles decide which
 * streams go out on the MAIN and AUX channels and which remote streams are played, and SDK
 * callbacks are passed on as RtcEventListener events. getStreamID builds stream ids from channel
 * id, user id and mPrefix, and the callbacks parse user ids back out of them, so both directions
 * must agree on the layout. Most methods share the channel ids, user id, role fields, mode flags
 * and CDN URL lists; leaveChannel and destroy clear the per-channel part through resetZegoParams,
 * and roles only publish once joinChannel has set a channel and a positive user id.
 */
package com.daltavia.core.rtc.engine.zego

import android.app.Application
import android.os.Build
import android.util.Log
import app.apm.ApmSdk
import app.common.util.isNullish
import app.media.LiveTranscoding
import app.res.ids2.RtcLogger
import app.rtc.types.KtvRole
import app.rtc.types.RtcRole
import app.res.stubs.RtcEngineCallback
import app.res.stubs.RtcEventListener
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset
import im.zego.zegoexpress.constants.ZegoAudioSampleRate
import im.zego.zegoexpress.constants.ZegoAudioSourceType
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoVideoSEIType
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoAudioFrameParam
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoMixerVideoConfig
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.log10
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.entity.ZegoEngineConfig
import app.log6.LogFacade
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode
import im.zego.zegoexpress.constants.ZegoResourceType
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.entity.ZegoCustomPlayerResourceConfig
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import router.Router
import android.graphics.Rect
import android.text.TextUtils
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.constants.ZegoMixRenderMode
import im.zego.zegoexpress.constants.ZegoMixerInputContentType
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoMixerInput
import im.zego.zegoexpress.entity.ZegoMixerOutput
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig
import app.logging.sink.LogWriter
import app.logging.LogManager
import app.game.api2.RtcChannel
import app.game.api2.PlayerStateType
import rtcmodel.DranoLorManager
import app.media.VideoCanvas
import app.media.VideoLayoutOptions
import android.annotation.SuppressLint
import android.content.Context
import android.view.SurfaceView
import android.view.TextureView
import app.common3.AppGlobals
import app.rtc.types.RtcProvider
import app.media.AudioSpectrumInfo
import rtcmodel.UserInfo
import observer.AudioFrameObserver
import observer.MetadataObserver
import app.util9.AssetCopier
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import org.json.JSONException
import org.json.JSONObject
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoDataRecordState
import im.zego.zegoexpress.constants.ZegoReverbPreset
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoVideoSourceType
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import app.media.LocalUserInfo
import app.media.RemoteUserInfo
import app.media.VideoEncoderConfiguration
import app.game.api2.ActionCallback
import app.game.api2.GameEventListener
import app.media.ChannelInfoRegistry
import app.media.RtcStatsReader
import app.res.stubs.VideoFrame
import app.rtc.types.VideoFormat as VideoPixelFormat
import im.zego.zegoexpress.constants.ZegoDataRecordType
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.entity.ZegoScreenCaptureConfig
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import im.zego.zegoexpress.entity.ZegoWatermark
import com.daltavia.core.rtc.engine.zego.bean.ZegoPlayerStreamExtraInfo
import app.media.AudioVolumeInfo
import app.util7.JsonUtils
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoStreamEvent
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScreenCaptureExceptionType
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream

/**
 * The constructor does all engine setup. appId is read as a Long, audioBitrate feeds the default
 * and custom audio configs, enableL3 picks the play resource mode in startPlayingStream, and
 * listener receives every forwarded event. Any exception thrown by a step is logged and rethrown
 * as a RuntimeException, which aborts construction instead of returning a partly configured
 * object.
 */
class ZRTCEngineAdapter(appId: String, appSign: String?, isTestEnv: Boolean,
                        audioBitrate: Int, enableL3: Boolean,
                        scenario: ZegoScenario?, application: Application?,
                        listener: RtcEventListener) : RtcEngineCallback {

    /**
     * Read only when enableCustomAudioIO or setDefaultConfig builds an audio config. A value set
     * later through setAudioBitrate therefore takes effect at the next such call, for example the
     * next setKtvMode, setScreenCaptureSource or stopScreenCapture.
     */
    private var audioBitrate: Int
    /**
     * Read by startPlayingStream for every play request, so a change made through setEnableL3
     * applies only to plays started after it.
     */
    private var enableL3: Boolean
    private val TAG = "ZRTCEngineAdapter"
    /**
     * Token saved by joinChannel and reused by joinFleetChannel, which has no token parameter of
     * its own. renewToken hands its token to the engine without updating this field.
     */
    private var mToken: String? = ""
    /**
     * Client role for the main channel. setClientRole stores it even before a channel is joined,
     * and joinChannel then publishes according to it. destroy puts it back to AUDIENCE, while
     * leaveChannel keeps it.
     */
    var currentRole = RtcRole.AUDIENCE.value
    /**
     * Role for the fleet room, applied on the AUX channel by startOrStopPublishStreamByFleetRole.
     * joinFleetChannel publishes with whatever value is stored here.
     */
    var fleetCurrentRole = RtcRole.AUDIENCE.value
    /**
     * KTV role last accepted by setKtvRole. A repeated value is ignored, so sending the same role
     * again does not restart publishing or playing.
     */
    var currentKtvRole = KtvRole.AUDIENCE_OFF_MIC.value
    /**
     * Last value passed to enableLocalAudio. It is stored even while audio is disabled, and
     * enableAudio only logs it, so the capture device is switched only by enableLocalAudio calls
     * made while enableAudio is true.
     */
    private var enableAudioCaptureDevice = true
    /**
     * Master switch set by enableAudio and disableAudio. While it is false,
     * muteAllRemoteAudioStreams only records its flag and enableLocalAudio leaves the capture
     * device alone.
     */
    private var enableAudio = true
    /**
     * Last publisher state reported by onPublisherStateUpdate, for any stream on either channel.
     */
    private var currentPublishState: ZegoPublisherState = ZegoPublisherState.NO_PUBLISH
    private val currentPlayStream = ArrayList<String>()
    private val canvasHashMap = HashMap<Int, ZegoCanvas>()
    /**
     * CDN URLs that the plain published stream is forwarded to. A URL is added only after
     * addPublishCdnUrl reports success and removed only after removePublishCdnUrl succeeds, so the
     * list follows the results the SDK has confirmed.
     */
    private val sourceStreamUrls = ArrayList<String>()
    /**
     * CDN URLs fed by the mix task. addPublishStreamUrl and removePublishStreamUrl check both
     * lists so a URL is never registered twice, and onPublisherStateUpdate refreshes the mix
     * whenever this list is not empty.
     */
    private val transcodingStreamUrls = ArrayList<String>()
    /**
     * Room id to the stream ids known in that room. The role and KTV replays walk it to restart or
     * stop every known stream, and setupRemoteVideo starts a stream only if some room's list holds
     * its id.
     */
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()
    /**
     * Channel id to user id to canvas, filled by setupRemoteVideo so each channel keeps its own
     * remote views; resetZegoParams and destroy empty it.
     */
    private val channelCanvasHashMaps = HashMap<String?, HashMap<Int, ZegoCanvas>>()
    /**
     * Side channels by name. createRtcChannel reuses an entry only while it reports isInitialized
     * and otherwise replaces it; releaseRtcChannel destroys the initialized ones and empties the
     * map.
     */
    private val rtcChannels: MutableMap<String, ZRtcChannel> = HashMap()
    /**
     * Updated by the media player handler. The startAudioMixing and switchMusicType paths stop the
     * player first only when this is neither NO_PLAY nor PLAY_ENDED.
     */
    private var currentPlayerState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
    private var lastTranscodingUserList: List<LiveTranscoding.TranscodingUser> = ArrayList()
    /**
     * Written by the custom capture handler's onStart and onStop, which the SDK calls, and read by
     * pushVideoFrame on the caller's thread; the atomic keeps those reads and writes consistent.
     * resetZegoParams sets it back to false.
     */
    private var mIsEnableCapture = AtomicBoolean(false)
    /**
     * Gate read by the custom audio process handler for each captured frame: while it is true the
     * frame is copied to the AUX channel as custom capture data. setKtvMode(true) and
     * stopScreenCapture turn it on; startScreenCapture and setKtvMode(false) turn it off.
     */
    private var mCanPCMData = true
    /**
     * Rooms logged in through joinChannel, in a synchronized set so single add, remove and clear
     * calls may come from any thread. joinFleetChannel does not add its room here.
     */
    private val loginRoomSet: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    /**
     * Music player, created on first use by creatZegoMediaPlayer. The mixing methods read it with
     * !!, so they rely on an engine existing when the player is first created.
     */
    private var zegoMediaPlayer: ZegoMediaPlayer? = null
    /**
     * Effect player, created by playEffect or configAudioEffectPlayer. stopAllEffects expects one
     * of them to have run first.
     */
    private var zegoAudioEffectPlayer: ZegoAudioEffectPlayer? = null
    /**
     * Receiver of every forwarded event. destroy sets it to null, so SDK callbacks arriving after
     * that are dropped by the ?. calls.
     */
    private var IRtcEventHandler: RtcEventListener? = null
    private var ZRtcEngine: ZegoExpressEngine? = null
    /**
     * The same instance is the engine's event handler and the callback given to the music player's
     * seekTo and loadResourceWithConfig. destroy sets it to null.
     */
    private var zrtcEventHandler: ZRTCEventHandler? = null
    /**
     * Mode flags. setAudioDeviceModeWithScene reads isGameMode, isKtvMode and mIsShareScreenMode.
     * startOrStopPublishStreamByRole skips speaker publishing in PK, game or KTV mode, and
     * startPlayingStream drops its stream filter in PK mode. leaveChannel clears all four.
     */
    private var isGameMode = false
    private var muteAllPlayStreamAudio = false
    private var mShareScreenMixerTask: ZegoMixerTask? = null
    var userId = 0
    private var channelId: String? = null
    private var fleetChannelId: String? = null
    private var mLiveId: Int? = null
    private var isPkMode = false
    @set:JvmName("setKtvModeValue") var isKtvMode = false
    private var mIsShareScreenMode = false
    /**
     * Resource type from the last player stream event, shared by all streams. An APM event is sent
     * only when the type changes.
     */
    private var lastPlayResourceType: String? = null
    /**
     * Direct buffer that pushVideoFrame reuses while the frame size stays the same;
     * resetZegoParams drops it.
     */
    private var mCachedBuffer: ByteBuffer? = null
    /**
     * Selects the stream id layout in getStreamID and in the parsers. joinChannel and
     * joinFleetChannel both overwrite it, so the later call decides the layout for both rooms.
     */
    private var mPrefix: String? = null
    /**
     * CDN target of the most recent screen share, stored by startScreenCapture.
     */
    private var mShareScreenCdnUrl: String? = null
    private var transcoding: LiveTranscoding? = null

    /**
     * Order matters here. The event handler must exist before createEngine, which takes it.
     * preEngineConfig, setRoomMode and the log config are static settings applied before the
     * engine is created, and the audio setup after createEngine needs an engine. MULTI_ROOM lets
     * joinFleetChannel log into a second room while the channel room stays logged in.
     */
    init {
        this.audioBitrate = audioBitrate
        this.enableL3 = enableL3
        try {
            zrtcEventHandler = ZRTCEventHandler()
            this.IRtcEventHandler = listener
            preEngineConfig()
            ZegoExpressEngine.setRoomMode(ZegoRoomMode.MULTI_ROOM)
            // 15 * 1024 * 1024 = 15,728,640 bytes, with no log path given.
            setLogFile(null, 15 * 1024 * 1024L)
            // A missing or non-numeric appId becomes 0 instead of throwing, and the engine is then
            // created with app id 0.
            val appIdL: Long = appId.toLongOrNull() ?: 0L
            ZRtcEngine = ZegoExpressEngine.createEngine(appIdL, appSign, isTestEnv, scenario, application, zrtcEventHandler)
            // setDefaultConfig sets a mono config without a channel argument. enableCustomAudioIO
            // below then sets explicit MAIN and AUX configs, so the MAIN config in force after
            // construction is its stereo one.
            setDefaultConfig()
            // isKtvMode is still false at this point, so MAIN and AUX both get audioBitrate.
            if (ZRtcEngine != null) {
                enableCustomAudioIO(true)
                enableCustomAudioProcess()
            }
            RtcLogger.getLogger().v(
                TAG,
                "constructor :: appId = $appId, appSign = ***, isTestEnv = $isTestEnv, scenario = $scenario}"
            )
            ttLog(TAG, "init success")
        } catch (e: Exception) {
            RtcLogger.getLogger().logException(TAG, e, "constructor :: init failed")
            ttLog(TAG, "init error:msg=${e.message}")
            // The stack trace is appended to the message, so the cause shows even where only the
            // message is logged.
            throw RuntimeException("NEED TO check rtc sdk init fatal error" + Log.getStackTraceString(e))
        }
        RtcLogger.getLogger().v(TAG, "constructor :: zego sdk current version : ${ZegoExpressEngine.getVersion()}")
    }

    /**
     * The URL is added to a copy; transcodingStreamUrls itself is not changed here.
     */
    private fun addMixStreamTarget(url: String) {
        val list = ArrayList<String>(transcodingStreamUrls)
        list.add(url)
        mixStream(list, url, true)
    }

    /**
     * Forwards this user's own stream, the id getStreamID gives for the current channel and user,
     * to a CDN URL. On failure the listener gets 1002 and the URL is not recorded, so a later
     * addPublishStreamUrl with the same URL passes the duplicate check again.
     */
    private fun addPublishTarget(url: String) {
        val streamID = getStreamID(channelId, userId)
        ZRtcEngine?.addPublishCdnUrl(streamID, url) { errorCode ->
            if (errorCode != 0) {
                IRtcEventHandler?.onStreamPublished(url, 1002)
            } else {
                IRtcEventHandler?.onStreamPublished(url, 0)
                sourceStreamUrls.add(url)
            }
        }
    }

    private fun getPhoneBrand(): String {
        return Build.MANUFACTURER?.run { if (length > 0) lowercase(Locale.ROOT) else null } ?: "unknown"
    }

    private fun convertRGB2RGBA(rgb: Int): Int {
        return (rgb shr 16 and 0xFF shl 24) + (rgb shr 8 and 0xFF shl 16) + (rgb and 0xff shl 8)
    }

    /**
     * Every event gets from and channel_id first. block runs after them, so it can add keys or
     * overwrite those two. A null from or channelId is stored as empty text.
     */
    private fun apmTrack(eventName: String, from: String? = null, block: ((HashMap<String, String>) -> Unit)? = null) {
        ApmSdk.getStorage().track(eventName) {
            val params: HashMap<String, String> = this
            params["from"] = from ?: ""
            params["channel_id"] = channelId ?: ""
            block?.invoke(params)
        }
    }

    /**
     * Creates the player at most once and attaches the event handler that feeds
     * currentPlayerState. If the engine is null, the field stays null.
     */
    private fun creatZegoMediaPlayer() {
        ttLog(TAG, "creatZegoMediaPlayer:::channelId::$channelId")
        if (zegoMediaPlayer == null) {
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
            zegoMediaPlayer?.setEventHandler(DaltaviaMediaPlayerEventHandler())
        }
    }

    /**
     * Shared by the constructor, setKtvMode, setScreenCaptureSource and stopScreenCapture. Each
     * call restarts the performance monitor with 3000, turns the camera off on both channels,
     * chooses the AUX audio source, and rewrites the MAIN and AUX audio configs from isKtvMode and
     * audioBitrate.
     */
    private fun enableCustomAudioIO(isEnable: Boolean) {
        ZRtcEngine?.startPerformanceMonitor(3000)
        ZRtcEngine?.enableCamera(false)
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        // CUSTOM lets the process handler push captured PCM into AUX; DEFAULT hands AUX back to
        // the engine's own source.
        if (isEnable) {
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.CUSTOM, ZegoPublishChannel.AUX)
        } else {
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.DEFAULT, ZegoPublishChannel.AUX)
        }
        // MAIN is stereo at 64 in KTV mode, otherwise at audioBitrate. With audioBitrate 48 and
        // KTV off, MAIN and AUX both get 48.
        val config = ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY_STEREO)
        config.codecID = ZegoAudioCodecID.LOW3
        config.bitrate = if (isKtvMode) 64 else audioBitrate // 64Kbps
        config.channel = ZegoAudioChannel.STEREO
        ZRtcEngine?.setAudioConfig(config, ZegoPublishChannel.MAIN)
        // AUX is mono at 48 in KTV mode, otherwise at audioBitrate.
        val mixConfig = ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY_STEREO)
        mixConfig.codecID = ZegoAudioCodecID.LOW3
        mixConfig.bitrate = if (isKtvMode) 48 else audioBitrate
        mixConfig.channel = ZegoAudioChannel.MONO
        ZRtcEngine?.setAudioConfig(mixConfig, ZegoPublishChannel.AUX)
    }

    /**
     * Registers, once in the constructor, a handler that receives every captured frame as 48 kHz
     * stereo. The frame is copied to AUX only while mCanPCMData is true, so one handler serves
     * both KTV and plain mode without being registered again.
     */
    private fun enableCustomAudioProcess() {
        val config = ZegoCustomAudioProcessConfig()
        config.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_48K
        config.channel = ZegoAudioChannel.STEREO
        //第一个参数为true,表示开启自定义前处理,
        // 第二个参数config表示自定义前处理后的音频数据的配置信息,包括采样率和通道数
        ZRtcEngine?.enableCustomAudioCaptureProcessing(true, config)
        // 把采集到的音频数据作为自定义采集数据推到辅通道
        ZRtcEngine?.setCustomAudioProcessHandler(object : IZegoCustomAudioProcessHandler() {
            override fun onProcessCapturedAudioData(
                data: ByteBuffer,
                dataLength: Int,
                param: ZegoAudioFrameParam,
                timestamp: Double
            ) {
                // Checked for each frame, so toggling the flag takes effect from the next captured
                // frame.
                if (mCanPCMData) {
                    ZRtcEngine?.sendCustomAudioCapturePCMData(data, dataLength, param, ZegoPublishChannel.AUX)
                }
            }
        })
    }

    /**
     * Width and height swap with orientation: portrait is 720 x 1280 and landscape 1280 x 720,
     * both at 25 fps and bitrate 2500. startShareScreenMixTask uses the same sizes for the video
     * input rectangle.
     */
    private fun getShareScreenVideoConfig(isVertical: Boolean): ZegoMixerVideoConfig {
        val config = ZegoMixerVideoConfig()
        val width: Int = if (isVertical) 720 else 1280
        val height: Int = if (isVertical) 1280 else 720
        config.width = width
        config.height = height
        config.fps = 25
        config.bitrate = 2500
        return config
    }

    private fun getMixTaskId(channelId: String?): String {
        // For channel "123" this gives "CydaNix_123_screen_share_audio" or
        // "123_DaltaVia__screen_share_audio" (a double underscore, because the suffix starts with
        // one).
        return if (!mPrefix.isNullish() && "CydaNix" == mPrefix) {
            "CydaNix_$channelId$TASK_ID_SCREEN_SHARE_MIX"
        } else {
            "$channelId$SPLIT$TASK_ID_SCREEN_SHARE_MIX"
        }
    }

    /**
     * bindCdnVideo plays and stopPullShareScreenCdn stops under this id, so both must get the same
     * channel id for the stop to match the play.
     */
    private fun getPullCdnStreamId(channelId: String?): String {
        // For channel "123" this gives "stream_id_screen_share_mix_DaltaVia_123".
        return "$STREAM_ID_SCREEN_SHARE_MIX$SPLIT$channelId"
    }

    private fun getUserIdByStreamId(streamId: String): Int {
        return if (!mPrefix.isNullish() && "CydaNix" == mPrefix) {
            // With the "CydaNix" prefix, the user id is the third "_"-separated field, so a channel
            // id containing "_" shifts the fields. Otherwise it is the field after SPLIT. A
            // missing or non-numeric field gives -1.
            streamId.split("_").getOrNull(2)?.toIntOrNull() ?: -1
        } else {
            // The part after SPLIT is cut at its first underscore, which drops role suffixes.
            // Channel "100", user 7 and suffix "_audience" leave the part "7_audience", and that
            // becomes 7.
            streamId.split(SPLIT).getOrNull(1)?.substringBefore("_")?.toIntOrNull() ?: -1
        }
    }

    private fun getChannelIdByStreamId(streamId: String): String {
        return if (!mPrefix.isNullish() && "CydaNix" == mPrefix) {
            streamId.split("_").getOrNull(1) ?: ""
        } else {
            streamId.split(SPLIT).getOrNull(0) ?: ""
        }
    }

    private fun getZegoVolumeByLinearValue(linearValue: Int): Int {
        // Converts a 0-100-style linear level to dB, then maps dB piecewise: 100 gives 0 dB and
        // 100, 200 gives about 6 dB and 150, 50 gives about -6 dB and 79, 10 gives -20 dB and 37,
        // 1 gives -40 dB and 0. The branches meet at 0, -15 and -27 dB, so the curve has no jumps.
        // An input of 0 returns 0; negative input gives NaN and 0.
        if (linearValue == 0) return 0
        val dbValue = 20f * log10(linearValue / 100f)
        return (100 * if (dbValue > 0) {
            (dbValue / 12 + 1)
        } else if (dbValue > -15) {
            (dbValue / 30 + 1)
        } else if (dbValue > -27) {
            (dbValue + 35) / 40
        } else {
            (dbValue + 40) / 65
        }).toInt()
    }

    /**
     * Sends status 1 to the experimental latency method, and normalConfig sends status 0.
     * setKtvMode picks one of the two; leaveChannel and setDefaultConfig send 0.
     */
    private fun ktvConfig() {
        ZRtcEngine?.callExperimentalAPI("{\"method\": \"liveroom.audio.enable_audio_latency_in_android\",\"params\": {\"status\":1}}")
    }

    private fun isOutOfScreen(screenWidth: Int, screenHeight: Int, x: Int, y: Int, width: Int, height: Int): Boolean {
        return x >= screenWidth || y >= screenHeight || x + width <= 0 || y + height <= 0
    }

    private fun isHuaWei(): Boolean {
        val brand = getPhoneBrand()
        return brand.contains("huawei") || brand.contains("oce") || brand.contains("nova") || brand.contains("honor")
    }

    /**
     * Searches every room's list, so a stream id known in any room counts.
     */
    private fun isContainPlayStream(streamID: String): Boolean {
        return currentPlayStreamMap.values.find { it.contains(streamID) } != null
    }

    /**
     * The room being joined is removed first so it is not logged out, and then the whole set is
     * cleared; joinChannel adds the new room back after its login request. An empty set does
     * nothing, and the stack trace is only written to the log.
     */
    private fun logoutAllOldRooms(roomId: String? = null) {
        if (loginRoomSet.isNotEmpty()) {
            if (roomId != null) {
                loginRoomSet.remove(roomId)
            }
            for (oldRoomId in loginRoomSet) {
                ttLog(TAG, "logoutOldRooms::oldRoomId::$oldRoomId::Exception::" + Log.getStackTraceString(Exception()))
                ZRtcEngine?.logoutRoom(oldRoomId) { errorCode, _ ->
                    RtcLogger.getLogger().i(TAG, "logoutAllOldRooms::logoutRoom::code:$errorCode")
                }
            }
            // Cleared without waiting for the logout callbacks, whose results are only logged.
            loginRoomSet.clear()
        }
    }

    /**
     * The role and screen-share suffixes are appended to getStreamID's result. The KTV code tests
     * stream ids with endsWith or contains against the same texts, so the publishing and playing
     * sides must keep them identical.
     */
    companion object {
        private const val TASK_ID_SCREEN_SHARE_MIX = "_screen_share_audio"
        private const val SPLIT = "_DaltaVia_"
        private const val STREAM_ID_SCREEN_SHARE_MIX = "stream_id_screen_share_mix"
        private const val STREAM_ID_SUFFIX_AUDIENCE = "_audience"
        private const val STREAM_ID_SUFFIX_SCREEN_SHARE_AUDIO = "_screen_share_audio"
        private const val STREAM_ID_SUFFIX_SCREEN_SHARE_VIDEO = "_screen_share_video"
        private const val STREAM_ID_SUFFIX_SINGER_MIC = "_singer_mic"
        private const val STREAM_ID_SUFFIX_SINGER_MIX = "_singer_mix"
        private const val STREAM_ID_SUFFIX_CHORUS = "_chorus"
        private const val ASSETS_FILE_PREFIX = "/assets/"
        private const val KTV_SUB_ROOMID_SUFFIX_CHORUS = "-chorus"
        private const val ASSETS_FILE_PREFIX_FOR_ZEGO = "asset://"
        const val STREAM_AUDIENCE = "_audience"
        const val STREAM_CRUSER = "_singer_mic"
        const val STREAM_CHORUS = "_chorus"
        const val STREAM_MIX = "_singer_mix"
        /**
         * Buffer ranges for setPlayStreamBufferIntervalRange: 300 to 4000 for speaking roles,
         * twice the minimum (600) for listeners, and 0 to 30 on the chorus paths.
         */
        const val BUFFER_INCOMING_STREAM_MIN = 300
        const val BUFFER_INCOMING_STREAM_MAX = 4000
        val BUFFER_FOR_CHORUS = 0..30
    }


    /**
     * Works on a copy. If [a, b] loses a, the mix is rebuilt for [b]. If [a] loses a, the mix is
     * stopped instead, and stopMixStream drops a from transcodingStreamUrls when the stop
     * succeeds.
     */
    private fun removeMixStreamTarget(updateUrl: String?) {

        val urlList = ArrayList<String>()
        urlList.addAll(transcodingStreamUrls)
        urlList.remove(updateUrl)
        if (urlList.isEmpty()) { // 如果剔除掉此地址后推流列表为空，那么就结束混流
            stopMixStream(updateUrl)
        } else {
            mixStream(urlList, updateUrl, false)
        }
    }

    private fun mixStream(outputStreamUrls: ArrayList<String>, updateUrl: String?, isAdd: Boolean) {

        RtcLogger.getLogger().v(TAG, "mixStream :: outputStreamUrls = ${outputStreamUrls.toArray().contentToString()}" +
                ", updateUrl = $updateUrl, isAdd = $isAdd")
        RtcLogger.getLogger().e(TAG, "mixStream :: transcoding is null")
    }

    // 混流任务更新结果回调
    private fun onMixStreamResult(updateUrl: String?, isAdd: Boolean, errorCode: Int) {
        if (updateUrl.isNullOrEmpty()) {
            return
        }
        if (errorCode == 0) {
            if (isAdd) {
                IRtcEventHandler?.onStreamPublished(updateUrl, 0)
                transcodingStreamUrls.add(updateUrl)
            } else {
                IRtcEventHandler?.onStreamUnpublished(updateUrl)
                transcodingStreamUrls.remove(updateUrl)
            }
        } else if (isAdd) {
            IRtcEventHandler?.onStreamPublished(updateUrl, 1001)
        } else {
            IRtcEventHandler?.onStreamUnpublished(updateUrl)
        }
    }

    private fun normalConfig() {
        ZRtcEngine?.callExperimentalAPI("{\"method\": \"liveroom.audio.enable_audio_latency_in_android\",\"params\": {\"status\":0}}")
    }

    // 引擎创建前设置的高级配置
    private fun preEngineConfig() {
        val config = ZegoEngineConfig().apply {
            advancedConfig["notify_remote_device_init_status"] = "true"
            advancedConfig["notify_remote_device_unknown_status"] = "true"
            advancedConfig["prefer_play_ultra_source"] = "1"
            advancedConfig["ultra_low_latency"] = "true"
            advancedConfig["enforce_audio_loopback_in_sync"] = "true"
            advancedConfig["prep_high_pass_filter"] = "false"
            advancedConfig["bluetooth_capture_only_voip"] = "true"
            advancedConfig["auxiliary_delay_mode"] = "0"
            advancedConfig["ktv_adapt_device_delay"] = "true"
            advancedConfig["publish_quality_interval"] = "500"
            advancedConfig["play_quality_interval"] = "500"
            advancedConfig["enable_earphone_aec_adaptive"] = "true"

        }
        ZegoExpressEngine.setEngineConfig(config)
    }

    /**
     * Clears per-channel state only; roles, mode flags, mPrefix and fleetChannelId are untouched.
     * leaveChannel and destroy both call it.
     */
    private fun resetZegoParams() {
        ttLog( TAG, "resetZegoParams::channelId::$channelId")
        RtcLogger.getLogger().v(TAG, "resetZegoParams ::")
        // Runs before channelId and userId are cleared, because stopMixStream builds the task id
        // from them. With a null URL, no unpublished event is sent.
        stopMixStream(null)
        currentPlayStreamMap.clear()
        channelCanvasHashMaps.clear()
        mIsEnableCapture.set(false)
        channelId = null
        userId = 0
        currentPlayerState = ZegoMediaPlayerState.NO_PLAY
        currentPublishState = ZegoPublisherState.NO_PUBLISH
        currentPlayStream.clear()
        // 清空当前远端用户视频视图画布
        canvasHashMap.clear()
        sourceStreamUrls.clear()
        transcodingStreamUrls.clear()
        lastTranscodingUserList = ArrayList()
        mCachedBuffer?.clear()
        mCachedBuffer = null


    }

    /**
     * 恢复该音视频设备的发布状态
     */
    private fun resumePublishStreamByRole() {
        RtcLogger.getLogger().i(TAG, "resumePublishStreamByRole")
        ttLog( TAG, "resumePublishStreamByRole::channelId::$channelId")
        startOrStopPublishStreamByRole(currentRole)
    }

    /**
     * The mode value is placed straight into the JSON text; stopScreenCapture passes GENERAL3's
     * value.
     */
    private fun setAudioDeviceMode(mode: Int) {
        val config = "{\"method\": \"express.video.set_audio_device_mode\", \"params\": {\"mode\": $mode }}"
        ZRtcEngine?.callExperimentalAPI(config)
    }



    /**
     * Game mode is checked first, then KTV, then screen share. COMMUNICATION is therefore used
     * only while screen sharing outside game and KTV mode, and every other combination gets
     * GENERAL3.
     */
    private fun setAudioDeviceModeWithScene() {
        LogFacade.info(TAG,
                "setAudioDeviceModeWithScene :: isGameMode = $isGameMode, isKtvMode = $isKtvMode" +
                        ", mIsShareScreenMode = $mIsShareScreenMode")
        if (isGameMode) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)
        } else if (isKtvMode) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)
        } else if (mIsShareScreenMode) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION)
        } else {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)
        }
    }


    /**
     * Channels that are not initialized are not destroyed, but they are still dropped from the
     * map.
     */
    private fun releaseRtcChannel() {
        ttLog( TAG, "releaseRtcChannel")
        rtcChannels.forEach { entry ->
            if (entry.value.isInitialized() == true) {
                entry.value.destroy()
            }
        }
        rtcChannels.clear()
    }


    /**
     * logoutRoom without a room id logs out every room, the fleet room included, so fleetChannelId
     * is cleared to match. Only leaveChannel calls this overload.
     */
    private fun logoutAllOldRooms() {

        ZRtcEngine?.let {
            it.logoutRoom { errorCode, _ ->
                apmTrack("/core/rtc/logoutOldRooms") { data -> data["code"] = errorCode.toString() }
                ttLog(TAG, "logoutOldRooms::code:$errorCode")
            }
        }
        loginRoomSet.clear()
        fleetChannelId = null
    }


    /**
     * On failure nothing is reported and the URL stays in sourceStreamUrls, so
     * removePublishStreamUrl can be called for it again.
     */
    private fun removePublishTarget(targetUrl: String?) {

        val streamID = getStreamID(channelId, userId)

        ZRtcEngine?.removePublishCdnUrl(streamID, targetUrl) { errorCode ->
            if (errorCode == 0) {
                IRtcEventHandler?.onStreamUnpublished(targetUrl)

                sourceStreamUrls.remove(targetUrl)
            }
        }

    }

    /**
     * Undoes the AUX mutes set by disconnectScreenCapture; leaveChannel and resumeScreenCapture
     * call it.
     */
    private fun resetAuxVideoAndAudio() {
        ZRtcEngine?.mutePublishStreamVideo(false, ZegoPublishChannel.AUX)
        ZRtcEngine?.mutePublishStreamAudio(false, ZegoPublishChannel.AUX)
    }


    // Starts or stops playing the streams already known in each room, according to the given KTV role.
    private fun startOrStopPlayingExistStreamsByKtvRole(role: Int) {
        // Each stream passes through two blocks in turn. The first sets buffer ranges and
        // alignment and starts or stops the stream by role. The second repeats this by room type,
        // where a room id ending in the chorus suffix plays only the singer mic stream, and only
        // for CHORUS. Because the second block runs last, its decision wins: for HOST in a chorus
        // room, a chorus stream is started by the first block and then stopped.
        ttLog(
            TAG,
            "startOrStopPlayingExistStreamsByKtvRole::channelId::$channelId,role=$role"
        )
        // Only streams already in currentPlayStreamMap are touched; a stream missing from the map
        // is neither started nor stopped here.
        for (m in currentPlayStreamMap) {
            val roomId = m.key ?: ""
            for (streamId in m.value) {
                RtcLogger.get().i(
                    TAG,
                    "startOrStopPlayingExistStreamsByKtvRole::role=$role" + ",roomId=${roomId}" + ",streamId=${streamId}"
                )
                // HOST stops mix streams and plays the rest. Chorus streams get the short 0 to 30
                // buffer and audience streams 300 to 4000 before they are played.
                if (role == KtvRole.HOST.value) {
                    //发起者
                    if (streamId.endsWith(STREAM_MIX)) {
                        //关闭合唱流
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::发起者关闭流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                        ZRtcEngine?.stopPlayingStream(streamId)
                    } else {
                        //拉流
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::发起者拉流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                        if (streamId.endsWith(STREAM_CHORUS)) {
                            //合唱流
                            ZRtcEngine?.setPlayStreamBufferIntervalRange(
                                streamId,
                                0,
                                30
                            )//减小合唱的buffer
                        }
                        if (streamId.endsWith(STREAM_AUDIENCE)) {
                            //观众流
                            ZRtcEngine?.setPlayStreamBufferIntervalRange(
                                streamId,
                                BUFFER_INCOMING_STREAM_MIN,
                                BUFFER_INCOMING_STREAM_MAX
                            )
                        }
                        // setPlayStreamsAlignmentProperty takes no stream id, so each call sets
                        // one value for all play streams, and the last call in the loop stays in
                        // force.
                        ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                        startPlayingStream(streamId, null, roomId)
                    }
                } else if (role == KtvRole.CHORUS.value) {
                    //合唱者
                    if (streamId.endsWith(STREAM_CHORUS)) {
                        //合唱流
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(
                            streamId,
                            0,
                            30
                        )//减小合唱的buffer
                    }
                    if (streamId.endsWith(STREAM_AUDIENCE)) {
                        //观众流
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(
                            streamId,
                            BUFFER_INCOMING_STREAM_MIN,
                            BUFFER_INCOMING_STREAM_MAX
                        )
                    }
                    if (streamId.endsWith(STREAM_MIX)) {
                        //关闭合唱流
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::合唱者关闭流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                        ZRtcEngine?.stopPlayingStream(streamId)
                    } else {
                        ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                        startPlayingStream(streamId, null, roomId)
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::合唱者拉流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                    }
                } else if (role == KtvRole.AUDIENCE_IN_MIC.value) {
                    //麦上观众
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(
                        streamId,
                        BUFFER_INCOMING_STREAM_MIN,
                        BUFFER_INCOMING_STREAM_MAX
                    )
                    // The TRY set here is replaced by NONE just below whenever the stream is
                    // played, so TRY stays only after a stream is stopped.
                    ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
                    if (streamId.endsWith(STREAM_CRUSER)) {
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::麦上观众关闭流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                        ZRtcEngine?.stopPlayingStream(streamId)
                    } else {
                        ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                        startPlayingStream(streamId, null, roomId)
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::麦上观众拉流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                    }
                    RtcLogger.get().i(
                        TAG,
                        "startOrStopPlayingExistStreamsByKtvRole::麦上观众拉流：streamID=" + streamId + ",roomId=${roomId}"
                    )
                } else if (role == KtvRole.AUDIENCE_OFF_MIC.value) {
                    //麦下观众
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(
                        streamId,
                        BUFFER_INCOMING_STREAM_MIN * 2,
                        BUFFER_INCOMING_STREAM_MAX
                    )
                    // Off-mic listeners get the larger minimum, 300 * 2 = 600.
                    ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
                    if (streamId.endsWith(STREAM_CRUSER)) {
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::麦下观众关闭流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                        ZRtcEngine?.stopPlayingStream(streamId)
                    } else {
                        ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                        startPlayingStream(streamId, null, roomId)
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::麦下观众拉流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                    }
                    RtcLogger.get().i(
                        TAG,
                        "startOrStopPlayingExistStreamsByKtvRole::麦下观众拉流：streamID=" + streamId + ",roomId=${roomId}"
                    )
                }

                //--------------合唱房的参数
                if (roomId.endsWith("-chorus")) {
                    // Chorus sub-room: only a CHORUS user plays anything, and only the singer mic
                    // stream, with the 0 to 30 range. For CHORUS every other stream is stopped,
                    // and for every other role every stream is stopped.
                    if (role == KtvRole.CHORUS.value) {
                        if (streamId.endsWith(STREAM_CRUSER)) {
                            //合唱者拉麦线
                            ZRtcEngine?.setPlayStreamBufferIntervalRange(
                                streamId,
                                BUFFER_FOR_CHORUS.first,
                                BUFFER_FOR_CHORUS.last
                            )//减小合唱的buffer
                            startPlayingStream(streamId, null, roomId)
                        } else {
                            ZRtcEngine?.stopPlayingStream(streamId)
                        }
                    } else {
                        ZRtcEngine?.stopPlayingStream(streamId)
                    }
                } else {//主房的参数
                    // Main room: the same rules as the first block, except that on-mic and off-mic
                    // listeners play every stream, singer mic included, where the first block
                    // stopped it.
                    if (role == KtvRole.HOST.value) {
                        //发起者
                        if (streamId.endsWith(STREAM_MIX)) {
                            //关闭合唱流
                            RtcLogger.get().i(
                                TAG,
                                "startOrStopPlayingExistStreamsByKtvRole::发起者关闭流：streamID=" + streamId + ",roomId=${roomId}"
                            )
                            ZRtcEngine?.stopPlayingStream(streamId)
                        } else {
                            //拉流
                            RtcLogger.get().i(
                                TAG,
                                "startOrStopPlayingExistStreamsByKtvRole::发起者拉流：streamID=" + streamId + ",roomId=${roomId}"
                            )
                            if (streamId.endsWith(STREAM_CHORUS)) {
                                //合唱流
                                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamId, 0, 30)//减小合唱的buffer
                            }
                            if (streamId.endsWith(STREAM_AUDIENCE)) {
                                //观众流
                                ZRtcEngine?.setPlayStreamBufferIntervalRange(
                                    streamId,
                                    BUFFER_INCOMING_STREAM_MIN,
                                    BUFFER_INCOMING_STREAM_MAX
                                )
                            }
                            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                            startPlayingStream(streamId, null, roomId)
                        }
                    } else if (role == KtvRole.CHORUS.value) {
                        //合唱者
                        if (streamId.endsWith(STREAM_CHORUS)) {
                            //合唱流
                            ZRtcEngine?.setPlayStreamBufferIntervalRange(
                                streamId,
                                0,
                                30
                            )//减小合唱的buffer
                        }
                        if (streamId.endsWith(STREAM_AUDIENCE)) {
                            //观众流
                            ZRtcEngine?.setPlayStreamBufferIntervalRange(
                                streamId,
                                BUFFER_INCOMING_STREAM_MIN,
                                BUFFER_INCOMING_STREAM_MAX
                            )
                        }
                        if (streamId.endsWith(STREAM_MIX)) {
                            //关闭合唱流
                            RtcLogger.get().i(
                                TAG,
                                "startOrStopPlayingExistStreamsByKtvRole::合唱者关闭流：streamID=" + streamId + ",roomId=${roomId}"
                            )
                            ZRtcEngine?.stopPlayingStream(streamId)
                        } else {
                            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
                            startPlayingStream(streamId, null, roomId)
                            RtcLogger.get().i(
                                TAG,
                                "startOrStopPlayingExistStreamsByKtvRole::合唱者拉流：streamID=" + streamId + ",roomId=${roomId}"
                            )
                        }
                    } else if (role == KtvRole.AUDIENCE_IN_MIC.value) {
                        //麦上观众
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(
                            streamId,
                            BUFFER_INCOMING_STREAM_MIN,
                            BUFFER_INCOMING_STREAM_MAX
                        )
                        // Alignment stays TRY for listeners in the main room, because no NONE call
                        // follows in this branch.
                        ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
                        startPlayingStream(streamId, null, roomId)
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::麦上观众拉流：streamID=" + streamId + ",roomId=${roomId}"
                        )


                    } else if (role == KtvRole.AUDIENCE_OFF_MIC.value) {
                        //麦下观众
                        ZRtcEngine?.setPlayStreamBufferIntervalRange(
                            streamId,
                            BUFFER_INCOMING_STREAM_MIN * 2,
                            BUFFER_INCOMING_STREAM_MAX
                        )
                        ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
                        startPlayingStream(streamId, null, roomId)
                        RtcLogger.get().i(
                            TAG,
                            "startOrStopPlayingExistStreamsByKtvRole::麦上观众拉流：streamID=" + streamId + ",roomId=${roomId}"
                        )
                    }
                }
            }
        }
    }


    private fun startOrStopPlayingStreamByKtvRole(
        role: Int,
        streamID: String,
        canvas: ZegoCanvas?,
        roomID: String
    ) {
        RtcLogger.logger().v(
            TAG,
            "startPlayingStreamByKtvRole:: role:" + role + ",roomId:" + roomID
        )
        ttLog(
            TAG,
            "startOrStopPlayingStreamByKtvRole::channelId::$channelId,role=$role,roomID::" +
                "$roomID,streamID::$streamID"
        )
        if (role == KtvRole.HOST.value) {
            // 如果 streamId 包含 "_chorus"
            if (streamID.contains("_chorus")) {
                // 调用 setPlayStreamBufferIntervalRange 方法
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 0, 30)
            }
            // 如果 streamId 包含 "_audience"
            if (streamID.contains("_audience")) {
                // 调用 setPlayStreamBufferIntervalRange 方法
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
            }
            // 调用 setPlayStreamsAlignmentProperty 方法，传入 ZegoStreamAlignmentMode.NONE
            ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.NONE)
            // 如果 streamId 不包含 "_singer_mix"
            if (!streamID.contains("_singer_mix")) {
                // 调用 startPlayingStream 方法，传入 streamId、null 和 roomId
                startPlayingStream(streamID, null, roomID)
                RtcLogger.logger().i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u53d1\u8d77\u8005\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            }
            // 遍历 currentPlayStreamMap 中的所有值
            for (value in currentPlayStreamMap.values) {
                for (v in value) {
                    // 如果 v 包含 "_singer_mix"
                    if (v.contains("_singer_mix")) {
                        RtcLogger.logger().i(
                            TAG,
                            "startPlayingStreamByKtvRole::role=$role,\u53d1\u8d77\u8005\u5173\u95ed\u62c9\u6d41\uff1astreamID=$value"
                        )
                        // 调用 stopPlayingStream 方法，传入 v
                        ZRtcEngine?.stopPlayingStream(v)
                    }
                }
            }
        } else if (role == KtvRole.CHORUS.value) {
            // 如果 streamId 包含 "_chorus"
            if (streamID.contains("_chorus")) {
                // 调用 setPlayStreamBufferIntervalRange 方法
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 0, 30)
            }
            // 如果 streamId 包含 "_audience"
            if (streamID.contains("_audience")) {
                // 调用 setPlayStreamBufferIntervalRange 方法
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
            }
            // 调用 setPlayStreamsAlignmentProperty 方法，传入 ZegoStreamAlignmentMode.NONE
            ZRtcEngine?.setPlayStreamsAlignmentProperty(
                ZegoStreamAlignmentMode.NONE
            )
            // 如果 streamId 不包含 "_singer_mix"
            if (!streamID.contains("_singer_mix")) {
                // 调用 startPlayingStream 方法，传入 streamId、null 和 roomId
                startPlayingStream(streamID, null, roomID)
                RtcLogger.logger().i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u5408\u5531\u8005\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            }
            // 遍历 currentPlayStreamMap 中的所有值
            for (value in currentPlayStreamMap.values) {
                for (v in value) {
                    // 如果 v 包含 "_singer_mix"
                    if (v.contains("_singer_mix")) {
                        RtcLogger.logger().i(
                            TAG,
                            "startPlayingStreamByKtvRole::role=$role,\u5408\u5531\u8005\u5173\u95ed\u62c9\u6d41\uff1astreamID=$value"
                        )
                        // 调用 stopPlayingStream 方法，传入 v
                        ZRtcEngine?.stopPlayingStream(v)
                    }
                }
            }
        } else {
            if (role == KtvRole.AUDIENCE_IN_MIC.value) {
                // 调用 setPlayStreamBufferIntervalRange 方法
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
                // 调用 setPlayStreamsAlignmentProperty 方法，传入 ZegoStreamAlignmentMode.TRY
                ZRtcEngine?.setPlayStreamsAlignmentProperty(
                    ZegoStreamAlignmentMode.TRY
                )
                if (!streamID.contains("_singer_mic")) {
                    // 调用 startPlayingStream 方法，传入 streamId、null 和 roomId
                    startPlayingStream(streamID, null, roomID)
                    RtcLogger.logger().i(
                        TAG,
                        "startPlayingStreamByKtvRole::\u9ea6\u4e0a\u89c2\u4f17\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                    )
                }
                // 遍历 currentPlayStreamMap 中的所有值
                for (value in currentPlayStreamMap.values) {
                    for (v in value) {
                        // 如果 v 包含 "_singer_mic"
                        if (v.contains("_singer_mic")) {
                            RtcLogger.logger().i(
                                TAG,
                                "startPlayingStreamByKtvRole::role=$role,\u9ea6\u4e0a\u89c2\u4f17\u5173\u95ed\u62c9\u6d41\uff1astreamID=$value"
                            )
                            // 调用 stopPlayingStream 方法，传入 v
                            ZRtcEngine?.stopPlayingStream(v)
                        }
                    }
                }
                RtcLogger.logger().i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u9ea6\u4e0a\u89c2\u4f17\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            } else if (role == KtvRole.AUDIENCE_OFF_MIC.value) {
                // 调用 setPlayStreamBufferIntervalRange 方法
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 600, 4000)
                // 调用 setPlayStreamsAlignmentProperty 方法，传入 ZegoStreamAlignmentMode.TRY
                ZRtcEngine?.setPlayStreamsAlignmentProperty(
                    ZegoStreamAlignmentMode.TRY
                )
                if (!streamID.contains("_singer_mic")) {
                    // 调用 startPlayingStream 方法，传入 streamId、null 和 roomId
                    startPlayingStream(streamID, null, roomID)
                    RtcLogger.logger().i(
                        TAG,
                        "startPlayingStreamByKtvRole::\u9ea6\u4e0b\u89c2\u4f17\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                    )
                }
                // 遍历 currentPlayStreamMap 中的所有值
                for (value in currentPlayStreamMap.values) {
                    for (v in value) {
                        // 如果 v 包含 "_singer_mic"
                        if (v.contains("_singer_mic")) {
                            RtcLogger.logger().i(
                                TAG,
                                "startPlayingStreamByKtvRole::role=$role,\u9ea6\u4e0b\u89c2\u4f17\u5173\u95ed\u62c9\u6d41\uff1astreamID=$value"
                            )
                            // 调用 stopPlayingStream 方法，传入 v
                            ZRtcEngine?.stopPlayingStream(v)
                        }
                    }
                }
                RtcLogger.logger().i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u9ea6\u4e0b\u89c2\u4f17\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            } else {
                // 调用 setPlayStreamBufferIntervalRange 方法
                ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 600, 4000)
                // 调用 setPlayStreamsAlignmentProperty 方法，传入 ZegoStreamAlignmentMode.TRY
                ZRtcEngine?.setPlayStreamsAlignmentProperty(
                    ZegoStreamAlignmentMode.TRY
                )
                // 调用 startPlayingStream 方法，传入 streamId、null 和 roomId
                startPlayingStream(streamID, null, roomID)
                RtcLogger.logger().i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u65e0\u8eab\u4efd\u7528\u6237\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            }
        }
    }

    /**
     * Both channels are stopped first, so every role starts from nothing published. Outside KTV
     * mode the method only republishes by currentRole, and a role it does not know does the same.
     */
    private fun startOrStopPublishStreamByKtvRole(role: Int) {
        RtcLogger.logger().v(
            TAG,
            "startOrStopPublishStreamByKtvRole :: role=$role"
        )
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
        // 调用 setAudioCaptureStereoMode 方法
        ZRtcEngine?.setAudioCaptureStereoMode(
            ZegoAudioCaptureStereoMode.ALWAYS
        )
        ttLog(
            TAG,
            "startOrStopPublishStreamByKtvRole::channelId::$channelId,isKtvMode::$isKtvMode,role::$role"
        )
        // 如果不是 KTV 模式
        if (!isKtvMode) {
            resumePublishStreamByRole()
            return
        }
        // HOST publishes two streams. The mix goes on MAIN, with the music player mixed in through
        // enableAux, stream alignment 1 and network time sync. The singer mic goes on AUX, which
        // carries the captured PCM that the process handler copies there while mCanPCMData is
        // true.
        if (role == KtvRole.HOST.value) {
            RtcLogger.logger().v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u662f\u53d1\u8d77\u8005\uff0c\u5f00\u59cb\u63a8\u6d41 " + getStreamID(channelId, userId) + "_singer_mix"
            )
            // 调用zegoMediaPlayer的enableAux方法
            zegoMediaPlayer?.enableAux(true)
            // 设置流对齐属性为1
            ZRtcEngine?.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN)
            // 创建发布者配置
            val publisherConfig = ZegoPublisherConfig()
            // Network time sync is on for the mix and chorus streams and off for the audience
            // stream, matching alignment 1 for the singers and 0 for the listener.
            publisherConfig.forceSynchronousNetworkTime = 1
            publisherConfig.roomID = channelId
            val mixRoomId = channelId
            ZRtcEngine?.startPublishingStream(
                getStreamID(mixRoomId, userId) + "_singer_mix",
                publisherConfig,
                ZegoPublishChannel.MAIN
            )
            // 创建发布者配置
            val publisherConfig2 = ZegoPublisherConfig()
            publisherConfig2.roomID = channelId
            val micRoomId = channelId

            ZRtcEngine?.startPublishingStream(
                getStreamID(micRoomId, userId) + "_singer_mic",
                publisherConfig2,
                ZegoPublishChannel.AUX
            )
        } else if (role == KtvRole.CHORUS.value) {
            // CHORUS publishes one synced, aligned stream on MAIN, whose suffix is the one the
            // play side treats as a chorus stream.
            RtcLogger.logger().v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u662f\u5408\u5531\u8005\uff0c\u5f00\u59cb\u63a8\u6d41 " + getStreamID(channelId, userId) + "_chorus"
            )
            // 设置流对齐属性
            ZRtcEngine?.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN)
            // 创建发布者配置
            val publisherConfig = ZegoPublisherConfig()
            // 设置强制同步网络时间
            publisherConfig.forceSynchronousNetworkTime = 1
            publisherConfig.roomID = channelId
            ZRtcEngine?.startPublishingStream(
                getStreamID(channelId, userId) + "_chorus",
                publisherConfig,
                ZegoPublishChannel.MAIN
            )
        } else if (role == KtvRole.AUDIENCE_IN_MIC.value) {
            // On-mic listeners publish on MAIN with alignment 0 and no time sync.
            RtcLogger.logger().v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u662f\u9ea6\u4e0a\u89c2\u4f17 " + getStreamID(channelId, userId) + "_audience "
            )
            // 设置流对齐属性
            ZRtcEngine?.setStreamAlignmentProperty(0, ZegoPublishChannel.MAIN)
            // 创建发布者配置
            val publisherConfig = ZegoPublisherConfig()
            // 设置强制同步网络时间为0
            publisherConfig.forceSynchronousNetworkTime = 0
            // 设置房间ID
            publisherConfig.roomID = channelId

            ZRtcEngine?.startPublishingStream(
                getStreamID(channelId, userId) + "_audience",
                publisherConfig,
                ZegoPublishChannel.MAIN
            )
        } else if (role == KtvRole.AUDIENCE_OFF_MIC.value) {
            // Off-mic listeners publish nothing; both channels stay stopped from the top of the
            // method.
            RtcLogger.logger().v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u662f\u9ea6\u4e0b\u89c2\u4f17\uff0c\u4e0d\u63a8\u6d41"
            )
        } else {
            // Roles not listed above fall back to normal role publishing.
            RtcLogger.logger().v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u65e0\u8eab\u4efd\uff0c\u4e0d\u63a8\u6d41"
            )
            resumePublishStreamByRole()
        }
    }

    /**
     * Restarts every known stream after a role change: PRESENT and MIC_SPEAKER get the 300
     * minimum, all other roles 600. Each start still passes through startPlayingStream's filter,
     * which may stop the stream instead.
     */
    private fun startPlayingExistStreamsByRole(role: Int) {
        for ((key, streamIds) in currentPlayStreamMap) {
            val roomId = key ?: ""
            for (streamId in streamIds) {
                RtcLogger.logger().i(
                    TAG,
                    "startPlayingExistStreamsByRole::role=$role,roomId=$roomId,streamId=$streamId"
                )
                if (role == RtcRole.PRESENT.value || role == RtcRole.MIC_SPEAKER.value) {
                    // 调用setPlayStreamBufferIntervalRange方法设置播放流缓冲区间隔范围
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamId, 300, 4000)
                } else {
                    // 否则，调用setPlayStreamBufferIntervalRange方法设置播放流缓冲区间隔范围
                    ZRtcEngine?.setPlayStreamBufferIntervalRange(streamId, 600, 4000)
                }
                // 调用startPlayingStream方法开始播放流
                startPlayingStream(streamId, null, roomId)
            }
        }
        ttLog(
            TAG,
            "startPlayingExistStreamsByRole::role:$role"
        )
    }

    /**
     * Central gate for playing a remote stream. It asks the router whether the stream's user is on
     * mic, treating any non-Boolean answer as not on mic. It then skips screen-share streams,
     * stops filtered streams, and plays the rest with a resource config chosen by enableL3.
     */
    private fun startPlayingStream(streamId: String, canvas: ZegoCanvas?, roomID: String) {
        // 获取streamId对应的userId是否在麦
        val inMic = Router.build("/check/member/in_mic")
            .withParam("member_id", getUserIdByStreamId(streamId).toString())
            .get() as? Boolean ?: false

        // 如果inMic为true，说明在麦中
        val isNotInMic = !inMic

        // 输出日志
        ttLog(
            TAG, "startPlayingStream::channelId::$channelId," +
                "streamID = $streamId, roomID = $roomID, micNotOpen = $isNotInMic"
        )
        // Copied once, so every check below sees the same channel id.
        val channelId = this.channelId
        // Strips the own user id from the own stream id, leaving the prefix shared by this
        // channel's streams: channel "100" and user 7 leave "100" followed by SPLIT. Every stream
        // of this channel starts with it, whichever user sent it.
        val ownStreamPrefix = getStreamID(channelId, userId).removeSuffix(userId.toString())
        // Screen-share streams are neither played nor stopped here.
        if (streamId.contains("_screen_share_video") || streamId.contains("_screen_share_audio")) {
            // 屏幕共享流不在此处拉取
        } else if (!isPkMode && !channelId.isNullOrEmpty() && fleetChannelId.isNullish() && (!streamId.startsWith(
                ownStreamPrefix
            ) || streamId.startsWith(ownStreamPrefix) && isNotInMic)
        ) {
            apmTrack("/core/rtc/stream_filter") {
                PlayingStreamFilter(roomID, streamId, isNotInMic)
            }
            // Reached only outside PK mode, with a channel joined and no fleet room. A stream from
            // another channel is always stopped, and a stream from this channel is stopped when
            // its user is not on mic.
            ZRtcEngine?.stopPlayingStream(streamId)
        } else {
            val playerConfig = ZegoPlayerConfig()
            playerConfig.roomID = roomID
            // With L3, the stream comes from L3 before and after its publisher is live and from
            // RTC while it is; without L3, only RTC is used.
            if (enableL3) {
                // 如果开启L3，设置资源模式为自定义
                val customPlayerResourceConfig = ZegoCustomPlayerResourceConfig()
                customPlayerResourceConfig.beforePublish = ZegoResourceType.L3
                customPlayerResourceConfig.publishing = ZegoResourceType.RTC
                customPlayerResourceConfig.afterPublish = ZegoResourceType.L3
                playerConfig.resourceMode = ZegoStreamResourceMode.CUSTOM
                playerConfig.customResourceConfig = customPlayerResourceConfig
            } else {
                // 否则，设置资源模式为仅RTC
                playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_RTC
            }
            RtcLogger.logger().v(
                TAG,
                "startPlayingStream :: streamId = $streamId, roomId = $roomID, canvas = " + canvas + ",enableL3 = " + enableL3
            )

            // canvas is null when the call comes from the role replays, and the stream then plays
            // without a view.
            ZRtcEngine?.startPlayingStream(streamId, canvas, playerConfig)
        }
    }

    private fun startPlayingStreamByRole(
        role: Int,
        streamID: String,
        canvas: ZegoCanvas?,
        roomID: String
    ) {
        if (role == RtcRole.PRESENT.value || role == RtcRole.MIC_SPEAKER.value) {
            // 如果角色为PRESENT或MIC_SPEAKER，设置播放流缓冲区间隔
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 300, 4000)
        } else {
            // 否则，设置播放流缓冲区间隔
            ZRtcEngine?.setPlayStreamBufferIntervalRange(streamID, 600, 4000)
        }

        // 开始播放流
        startPlayingStream(streamID, canvas, roomID);

        ttLog(
            TAG,
            "startPlayingStreamByRole::role:$role,streamID:$streamID,roomID:$roomID"
        )
    }

    val audioEffectManager: PlayerStateType?
        get() = null

    /**
     * @suppress
     */
    override fun createDataStream(
        reliable: Boolean,
        ordered: Boolean
    ): Int {
        return 100
    }

    /**
     * A URL is accepted only while a channel is joined and only with transcoding disabled;
     * otherwise the call returns -1. A URL already in either list returns 0 without a new request.
     * The 0 means only that the request was made; the CDN result arrives later through
     * onStreamPublished.
     */
    override fun addPublishStreamUrl(
        url: String,
        transcodingEnabled: Boolean
    ): Int {
        RtcLogger.getLogger()
            .v(
                TAG,
                "addPublishStreamUrl :: url = $url, transcodingEnabled = $transcodingEnabled"
            )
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

    /**
     * Goes through getZegoVolumeByLinearValue, so 100 stays 100 and 50 becomes 79. Returns 0 even
     * when there is no engine.
     */
    override fun adjustRecordingSignalVolume(volume: Int): Int {
        ZRtcEngine?.run {
            setCaptureVolume(
                getZegoVolumeByLinearValue(
                    volume
                )
            )
        }
        return 0
    }

    /**
     * Mutes both AUX tracks while capture and publishing keep running; resumeScreenCapture unmutes
     * them.
     */
    override fun disconnectScreenCapture() {
        ZRtcEngine?.mutePublishStreamVideo(true, ZegoPublishChannel.AUX)
        ZRtcEngine?.mutePublishStreamAudio(true, ZegoPublishChannel.AUX)
    }

    /**
     * @suppress
     */
    override fun bindCdnVideo(
        cdnUrl: String,
        remote: VideoCanvas
    ): Int {
        LogFacade.info(TAG, "bindCdnVideo::cdnUrl = " + cdnUrl)
        // An empty URL, or no channel on either the adapter or the canvas, returns -1 without
        // playing.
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
            // Writes the adapter's channel into the caller's canvas object, so the caller sees the
            // filled value afterwards.
            if (TextUtils.isEmpty(remote.channelId)) {
                remote.channelId = channelId
            }
            val canvas = ZegoCanvas(remote.view)
            // viewModeTrans(2) gives ASPECT_FIT.
            canvas.viewMode = viewModeTrans(2)
            val cdnConfig = ZegoCDNConfig()
            cdnConfig.url = cdnUrl

            val playConfig = ZegoPlayerConfig()
            playConfig.roomID = remote.channelId
            playConfig.cdnConfig = cdnConfig
            // 仅在 Android 10 及以上启用硬解
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Hardware decoding is switched on only from API 29; on older versions the decoder
                // setting is left as it was.
                ZRtcEngine?.enableHardwareDecoder(
                    true
                )
            }
            // Plays under the channel-based id from getPullCdnStreamId, with the CDN URL in the
            // config, so stopPullShareScreenCdn can stop it knowing only the channel.
            ZRtcEngine?.startPlayingStream(
                getPullCdnStreamId(
                    remote.channelId
                ), canvas, playConfig
            )
            return 0
        }
    }

    fun complain(
        callId: String?,
        description: String?
    ): Int {
        return -1
    }

    fun getCallId(): String {
        return ""
    }

    /**
     * Same curve as the capture volume, applied to all play streams at once.
     */
    fun adjustPlaybackSignalVolume(volume: Int): Int {
        ZRtcEngine?.run {
            setAllPlayStreamVolume(getZegoVolumeByLinearValue(volume))
        }
        return 0
    }

    /**
     * Like the other music player getters, this creates the player if needed and reads it with !!.
     * The duration is converted with toInt.
     */
    override fun getAudioMixingDuration(): Int {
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

    fun getAudioMixingPublishVolume(): Int {
        creatZegoMediaPlayer()
        return zegoMediaPlayer!!.publishVolume
    }

    /**
     * @suppress
     */
    override fun enableAudio(): Int {
        // Remote audio comes back only if muteAllRemoteAudioStreams has not muted it. The capture
        // device flag is only logged, not applied.
        ttLog(
            TAG,
            "enableAudio::enableAudioCaptureDevice::$enableAudioCaptureDevice,muteAllPlayStreamAudio::$muteAllPlayStreamAudio"
        )
        enableAudio = true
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
        // Mutes all remote audio whatever muteAllPlayStreamAudio holds; enableAudio later restores
        // it only if that flag is false.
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
    fun enableLocalAudio(enabled: Boolean): Int {
        ttLog(
            TAG,
            "enableLocalAudio::enabled:$enabled,enableAudio:$enableAudio"
        )
        // Stored first, so the value is kept even when the call returns early; enableAudio does
        // not apply it later.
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
    fun addHandler(engineEventHandler: RtcEventListener?) {
    }

    /**
     * @suppress
     */
    override fun destroy() {
        // Teardown order: per-channel state is reset while the engine still exists, because
        // stopMixStream needs it. The players are then destroyed through the engine, the engine
        // itself is destroyed, and the field is cleared, after which every ?. call on the engine
        // does nothing.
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
        ZRtcEngine?.run {
            // 销毁播放器
            ZRtcEngine?.destroyMediaPlayer(zegoMediaPlayer)
            ZRtcEngine?.destroyAudioEffectPlayer(zegoAudioEffectPlayer)
        }
        zrtcEventHandler = null
        enableAudioCaptureDevice = true
        muteAllPlayStreamAudio = false
        enableAudio = true
        IRtcEventHandler = null
        currentPlayStreamMap.clear()
        channelCanvasHashMaps.clear()
        // destroyEngine is static and takes a completion callback, passed as null here.
        ZegoExpressEngine.destroyEngine(null)
        ZRtcEngine = null
        apmTrack("/core/rtc/destroy")
    }

    /**
     * @suppress
     */
    fun addVideoWatermark(
        watermarkUrl: String?,
        options: DranoLorManager?
    ): Int {
        return -1
    }

    /**
     * @suppress
     */
    fun clearVideoWatermarks(): Int {
        ZRtcEngine?.setPublishWatermark(null, false)
        return 0
    }

    /**
     * @suppress
     */
    fun addInjectStreamUrl(
        url: String?,
        config: VideoLayoutOptions?
    ): Int {
        return -1
    }

    /**
     * @suppress
     */
    override fun enableCustomVideoCapture(enable: Boolean) {
        // RAW_DATA on MAIN means frames arrive through pushVideoFrame as byte arrays. The handler
        // replaces any earlier one and flips mIsEnableCapture as the SDK starts and stops capture,
        // which is what lets pushVideoFrame send frames.
        RtcLogger.getLogger().v(TAG, "enableCustomVideoCapture :: enable = $enable")
        val config = ZegoCustomVideoCaptureConfig()
        config.bufferType = ZegoVideoBufferType.RAW_DATA
        ZRtcEngine?.enableCustomVideoCapture(
            enable,
            config,
            ZegoPublishChannel.MAIN
        )
        ZRtcEngine?.setCustomVideoCaptureHandler(
            object : IZegoCustomVideoCaptureHandler() {
                override fun onStart(
                    channel: ZegoPublishChannel
                ) {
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
    fun adjustAudioMixingPlayoutVolume(volume: Int): Int {
        creatZegoMediaPlayer()
        zegoMediaPlayer?.setPlayVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    /**
     * @suppress
     */
    fun adjustAudioMixingPublishVolume(volume: Int): Int {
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
        // Starts the monitor only when an engine exists, with interval as its period and
        // report_vad as its VAD switch. Local levels then arrive through
        // onCapturedSoundLevelInfoUpdate. Always returns 0.
        if (ZRtcEngine != null) {
            ttLog(TAG, "enableAudioVolumeIndication::channelId::$channelId")
            val soundLevelConfig = ZegoSoundLevelConfig()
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
    fun enableInEarMonitoring(enabled: Boolean): Int {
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
    fun enableSoundPositionIndication(enabled: Boolean): Int {
        return -1
    }

    /**
     * @suppress
     */
    fun enableWebSdkInteroperability(enabled: Boolean): Int {
        return -1
    }

    /**
     * @suppress
     */
    fun enableAudioQualityIndication(enabled: Boolean): Int {
        return -1
    }

    /**
     * @suppress
     */
    fun enableDualStreamMode(enable: Boolean): Int {
        return -1
    }

    /**
     * An empty or null name returns null. An existing channel is reused only while it is
     * initialized; otherwise a new one bound to the current engine takes its place in the map.
     */
    fun createRtcChannel(channel: String?): RtcChannel? {
        ttLog(TAG, "createRtcChannel")
        if (TextUtils.isEmpty(channel)) {
            return null
        } else {
            var rtcChannel = rtcChannels[channel]
            if (rtcChannel == null || !rtcChannel.isInitialized()) {
                rtcChannel = ZRtcChannel(ZRtcEngine, channel!!)
                rtcChannels[channel] = rtcChannel
            }
            return rtcChannel
        }
    }

    /**
     * Destroys the channel but leaves its map entry. createRtcChannel replaces any entry that does
     * not report initialized, and releaseRtcChannel clears the whole map.
     */
    override fun destroyRtcChannel(rtcChannel: Any) {
        ttLog(TAG, "destroyRtcChannel")
        (rtcChannel as ZRtcChannel).destroy()
    }

    /**
     * 屏幕共享混流：屏幕画面与共享音频流合成后推到 target
     */
    private fun startShareScreenMixTask(streamId: String?, target: String?, isPortrait: Boolean) {
        // The task is kept in mShareScreenMixerTask so that stopScreenCapture can stop it; its id
        // comes from getMixTaskId for the current channel.
        mShareScreenMixerTask = ZegoMixerTask(getMixTaskId(channelId))
        val inputList = ArrayList<ZegoMixerInput>()
        val outputList = ArrayList<ZegoMixerOutput>()
        mShareScreenMixerTask?.setVideoConfig(getShareScreenVideoConfig(isPortrait))
        // The video input covers the whole output, with the same size as
        // getShareScreenVideoConfig's canvas for that orientation.
        val videoRect = Rect(0, 0, if (isPortrait) 720 else 1280, if (isPortrait) 1280 else 720)
        val videoInput = ZegoMixerInput(streamId, ZegoMixerInputContentType.VIDEO, videoRect, userId)
        videoInput.renderMode = ZegoMixRenderMode.FIT
        inputList.add(videoInput)
        // The audio input is the screen-share audio stream published on MAIN. It gets a 1 x 1
        // rectangle because only its sound is used.
        val audioRect = Rect(0, 0, 1, 1)
        inputList.add(
            ZegoMixerInput(
                getStreamID(channelId, userId) + "_screen_share_audio",
                ZegoMixerInputContentType.AUDIO,
                audioRect,
                userId
            )
        )
        // One output, pointed at the CDN URL given as target.
        val output = ZegoMixerOutput("")
        output.target = target
        outputList.add(output)
        mShareScreenMixerTask?.let { task ->
            task.inputList = inputList
            task.outputList = outputList
            // The start result is only logged; the listener hears nothing about it.
            ZRtcEngine?.startMixerTask(task) { errorCode, extendedData ->
                LogFacade.info(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode jsonObject = $extendedData")
                ttLog(TAG, "IZegoMixerStartCallback :: errorCode = $errorCode")
            }
        }
    }

    private fun stopMixStream(streamUrl: String?) {
        // The task id is this user's main stream id. Only a successful stop with a non-empty URL
        // reports that URL as unpublished and drops it from transcodingStreamUrls.
        val task = ZegoMixerTask(getStreamID(channelId, userId))
        ZRtcEngine?.stopMixerTask(task) { errorCode ->
            if (errorCode == 0 && !TextUtils.isEmpty(streamUrl)) {
                IRtcEventHandler?.onStreamUnpublished(streamUrl)
                transcodingStreamUrls.remove(streamUrl)
            }
        }
    }

    private fun updateMixStream() {
        mixStream(ArrayList(transcodingStreamUrls), null, true)
    }

    /**
     * Called when a stream reaches PUBLISHING, so the mix's CDN outputs are refreshed after each
     * publish.
     */
    private fun updateMixStreamIfNeed() {
        if (transcodingStreamUrls.isNotEmpty()) {
            updateMixStream()
        }
    }

    /**
     * Writes through the LogWriter service if one is registered; without it the message is
     * dropped.
     */
    private fun ttLog(tag: String,
                      message: String) {
        val writer = LogManager.instance.getService(LogWriter::class.java)
        writer?.i(tag, message)
    }

    /**
     * 2 maps to ASPECT_FIT; every other value, null included, maps to ASPECT_FILL.
     */
    private fun viewModeTrans(renderMode: Int?): ZegoViewMode {
        return when (renderMode) {
            2 -> {
                ZegoViewMode.ASPECT_FIT
            }
            else -> {
                ZegoViewMode.ASPECT_FILL
            }
        }
    }
    override fun getFleetChannelId(): String? {
        return fleetChannelId
    }
    fun getRtcType(): RtcProvider = RtcProvider.ZEGO

    fun getSdkVersion(): String {
        return ZegoExpressEngine.getVersion()
    }

    fun getCameraMaxZoomFactor(): Float {
        return ZRtcEngine?.cameraMaxZoomFactor ?: 0.0f
    }

    fun getConnectionState(): Int {
        return -1
    }

    fun getEnableL3(): Boolean {
        return enableL3
    }

    fun getNativeHandle(): Long {
        return -1L
    }

    fun getParameter(parameter: String?, args: String?): String {
        return ""
    }

    fun getUserInfoByUid(uid: Int, userInfo: UserInfo?): Int {
        return -1
    }

    fun getUserInfoByUserAccount(userAccount: String?, userInfo: UserInfo?): Int {
        return -1
    }

    fun isCameraAutoFocusFaceModeSupported(): Boolean {
        return false
    }

    fun isCameraExposurePositionSupported(): Boolean {
        return false
    }

    fun isCameraFocusSupported(): Boolean {
        return false
    }

    fun isCameraTorchSupported(): Boolean {
        return false
    }

    fun isCameraZoomSupported(): Boolean {
        return false
    }

    fun isTextureEncodeSupported(): Boolean {
        return false
    }

    /**
     * Login is asynchronous and its result goes only to cb; the rest of the method runs without
     * waiting. Calling again with the current channel returns -1 and changes nothing. A different
     * channel first makes every other room in loginRoomSet log out.
     */
    override fun joinChannel(
        token: String?,
        channelName: String?,
        optionalInfo: String?,
        optionalUid: Int,
        liveId: Int?,
        prefix: String?,
        cb: (Int?, Any?) -> Unit,
    ): Int {
        ttLog(TAG, "joinChannel::channelId::" + channelName + "，userId:" + optionalUid)
        if (!TextUtils.isEmpty(channelId) && channelId == channelName) {
            ttLog(TAG,"joinChannel::channelId::" + channelName + "，userId:" + optionalUid + "，already join channel " + channelId)
            return -1
        }
        /**
         * 如果重复进入房间，先登出之前的房间
         */
        logoutAllOldRooms(channelName)
        // With no main channel yet, a fleet room other than the target is logged out too. If the
        // target is the fleet room itself, that room stays logged in.
        if (TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(fleetChannelId) && channelName != fleetChannelId) {
            ZRtcEngine?.logoutRoom(fleetChannelId) { errorCode: Int, _: JSONObject? ->
            }
            fleetChannelId = null
        }
        // Channel, live id, prefix, user and token are stored before login, so getStreamID already
        // uses the new values for the publishing below.
        this.channelId = channelName
        mLiveId = liveId
        mPrefix = prefix
        userId = optionalUid
        mToken = token
        val roomConfig = ZegoRoomConfig()
        roomConfig.token = token
        ZRtcEngine?.loginRoom(
            channelName,
            ZegoUser(userId.toString()),
            roomConfig
        ) { errorCode: Int, extendedData: JSONObject? ->
            RtcLogger.logger().v(
                TAG,
                "jonChannel :: onLoginRoom : errorCode = $errorCode, extendedData = $extendedData"
            )
            cb.invoke(errorCode, extendedData)
        }
        // Added before the login result arrives, so a failed login still leaves the room in the
        // set, and the next logoutAllOldRooms logs it out.
        channelName?.let { loginRoomSet.add(it) }
        ZRtcEngine?.useFrontCamera(true)
        // Publishing by currentRole starts right after the login request, not inside cb.
        RtcLogger.logger().v(
            TAG,
            "jonChannel :: loginRoom : channelName = $channelName, uid = $optionalUid"
        )

        // 推流
        startOrStopPublishStreamByRole(currentRole)
        return 0
    }

    fun joinChannelWithUserAccount(token: String?, channelName: String?, userAccount: String?): Int {
        return -1
    }

    /**
     * Shares the engine with the main channel: userId and mPrefix are overwritten, so main-channel
     * stream ids built later use these values too. The token comes from the last joinChannel. The
     * room is not added to loginRoomSet, and publishing goes to AUX according to fleetCurrentRole.
     */
    override fun joinFleetChannel(
        fleetChannelId: String?,
        userId: Int,
        mPrefix: String?,
        cb: (Int?, Any?) -> Unit,
    ): Int {
        LogFacade.info(TAG,"joinFleetChannel::channelId::" + fleetChannelId + "，userId:" + userId)
        ttLog(TAG,"joinFleetChannel::channelId::" + fleetChannelId + "，userId:" + userId)
        this.fleetChannelId = fleetChannelId
        this.mPrefix = mPrefix
        this.userId = userId
        val roomConfig = ZegoRoomConfig()
        roomConfig.token = mToken
        ZRtcEngine?.loginRoom(
            fleetChannelId,
            ZegoUser(this.userId.toString()),
            roomConfig
        ) { errorCode: Int, extendedData: JSONObject? ->
            RtcLogger.logger().v(
                TAG,
                "joinFleetChannel :: onLoginRoom : errorCode = $errorCode, extendedData = $extendedData"
            )
            cb.invoke(errorCode, extendedData)
        }
        RtcLogger.logger().v(
            TAG,
            "joinFleetChannel :: loginRoom : channelName = $fleetChannelId, uid = $userId"
        )

        // 推流
        startOrStopPublishStreamByFleetRole(fleetCurrentRole)
        return 0
    }

    /**
     * 退出频道
     *
     */
    override fun leaveChannel(): Int {
        // Ordered teardown. The latency config and the AUX mutes are reset, and an active screen
        // share is stopped while channelId still names its streams. Then all rooms are logged out,
        // per-channel state is cleared, and the modes are reset before the device mode is applied
        // again.
        ttLog(TAG,"leaveChannel::channelId::$channelId")
        RtcLogger.logger().v(TAG, "leaveChannel :: logoutRoom::audio_bitrate:" + ZRtcEngine?.audioConfig?.bitrate)
        RtcLogger.logger().v(TAG, "leaveChannel :: logoutRoom")
        apmTrack("/core/rtc/logout_room")
        normalConfig()
        resetAuxVideoAndAudio()
        // 停止共享屏幕推流
        if (mIsShareScreenMode) {
            // Must run before resetZegoParams clears channelId, because stopScreenCapture
            // republishes by role and needs it.
            stopScreenCapture()
        }
        // No room is excluded here, so every joined room is logged out, the fleet room included.
        logoutAllOldRooms()

        /**
         * 重置零散参数
         */
        resetZegoParams()
        isPkMode = false
        isGameMode = false
        isKtvMode = false
        mIsShareScreenMode = false
        // With every mode flag now false, this always sets GENERAL3.
        setAudioDeviceModeWithScene()
        return 0
    }

    override fun leaveFleetChannel(): Int {
        ttLog(TAG,"leaveFleetChannel::channelId::$fleetChannelId")
        // Without a fleet room, nothing is done and 0 is returned.
        if (fleetChannelId.isNullOrEmpty()) {
            return 0
        }
        RtcLogger.logger().v(TAG, "leaveFleetChannel :: logoutRoom")
        apmTrack("/core/rtc/logout_room")
        // fleetChannelId is cleared right away; the logout result is only logged.
        ZRtcEngine?.logoutRoom(fleetChannelId) { t, extendedData ->
            RtcLogger.logger().v(
                TAG,
                "leaveFleetChannel :: logoutRoom : t = $t, extendedData = $extendedData"
            )
        }
        fleetChannelId = null
        return 0
    }

    override fun leaveRtcChannel(innerChannel: Any) {
        ttLog(TAG,"leaveRtcChannel")
        // Anything other than a ZRtcChannel throws ClassCastException.
        val channel = innerChannel as ZRtcChannel
        channel.leaveChannel()
    }

    /**
     * 获取视频渲染的视图
     */
    fun getRenderSurfaceView(context: Context): SurfaceView {
        return SurfaceView(context)
    }

    override fun getRenderTextureView(context: Context): TextureView {
        return TextureView(context)
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        ttLog(TAG,"setAudioProfile::profile:" + profile + ",scenario:" + scenario + ",channelId::" + channelId)
        RtcLogger.logger().v(TAG, "setAudioProfile :: profile = $profile, scenario = $scenario")
        val zegoAudioChannel: ZegoAudioChannel
        val zegoAudioConfig = ZegoAudioConfig()
        val bitrate: Int
        // Profile picks channel count and bitrate: 1 gives mono 18, 0 and 2 give mono 64, 3 gives
        // stereo 80, 4 gives mono 96 and 5 gives stereo 128. scenario is only logged.
        when (profile) {
            1 -> {
                zegoAudioChannel = ZegoAudioChannel.MONO
                bitrate = 18
            }
            0, 2 -> {
                zegoAudioChannel = ZegoAudioChannel.MONO
                bitrate = 64
            }
            3 -> {
                zegoAudioChannel = ZegoAudioChannel.STEREO
                bitrate = 80
            }
            4 -> {
                zegoAudioChannel = ZegoAudioChannel.MONO
                bitrate = 96
            }
            5 -> {
                zegoAudioChannel = ZegoAudioChannel.STEREO
                bitrate = 128
            }
            else -> {
                // Any other profile returns -1 and leaves the audio config unchanged.
                return -1
            }
        }
        zegoAudioConfig.bitrate = bitrate
        zegoAudioConfig.channel = zegoAudioChannel
        zegoAudioConfig.codecID = ZegoAudioCodecID.LOW3
        // Set without a channel argument. The next enableCustomAudioIO call rewrites the MAIN and
        // AUX configs from audioBitrate.
        ZRtcEngine?.setAudioConfig(zegoAudioConfig)
        return 0
    }

    fun setAudioBitrate(audioBitrate: Int) {
        this.audioBitrate = audioBitrate
    }

    /**
     * The token goes to the engine for the current main channel, and 1 is returned in every case;
     * mToken keeps its old value.
     */
    override fun renewToken(token: String?): Int {
        ttLog(TAG,"renewToken::channelId::$channelId")
        ZRtcEngine?.renewToken(channelId, token)
        return 1
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        // False when there is no engine.
        return ZRtcEngine?.audioRouteType == ZegoAudioRoute.SPEAKER
    }

    /**
     * 对加入直播间的所有远端用户停止接收音频流。
     * @param muted       设置是否接收所有远端音频流。 true 不接收，false 接收。
     *
     */
    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        // The flag is stored first so enableAudio can honour it later. While audio is disabled the
        // engine is not touched, since all remote audio is already muted.
        ttLog(TAG,"muteAllRemoteAudioStreams::muted:$muted::channelId::$channelId")
        muteAllPlayStreamAudio = muted
        if (!enableAudio) {
            return 0
        }
        ZRtcEngine?.muteAllPlayStreamAudio(muted)
        return 0
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        ZRtcEngine?.muteAllPlayStreamVideo(muted)
        return 0
    }

    /**
     * 停止或恢复发送本地音频流。
     * @param muted true 停止发送音频 false 发送音频
     *
     */
    override fun muteLocalAudioStream(muted: Boolean): Int {
        if (ZRtcEngine != null) {
            ttLog(TAG,"muteLocalAudioStream::muted:$muted::channelId::$channelId")
            // muteMicrophone covers the capture itself. In KTV mode the AUX publish is muted too,
            // which is where HOST sends the singer mic stream.
            ZRtcEngine!!.muteMicrophone(muted)
            if (isKtvMode) {
                ZRtcEngine!!.mutePublishStreamAudio(muted, ZegoPublishChannel.AUX)
            }
        }
        return 0
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        ZRtcEngine?.mutePublishStreamVideo(muted)
        return 0
    }

    /**
     * 对加入直播间的单个远端用户停止接收音频流。
     * @param uid          用户userId
     * @param muted        设置是否接收该远端音频流。 true 不接收，false 接收。
     *
     */
    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        if (ZRtcEngine != null) {
            ttLog(TAG,"muteRemoteAudioStream::muted:$muted::channelId::$channelId")
            // The stream id is rebuilt from uid and the current channel with no suffix, so only a
            // stream named exactly that is affected. Channel "100" and user 7 reach the plain
            // stream of user 7, not its "_audience" variant.
            ZRtcEngine!!.mutePlayStreamAudio(
                getStreamID(channelId, uid),
                muted
            )
        }
        return 0
    }

    fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
        ZRtcEngine?.mutePlayStreamVideo(getStreamID(channelId, uid), muted)
        return 0
    }

    fun disableLocalVideo(): Int {
        ZRtcEngine?.enableCamera(false)
        return 0
    }

    fun getErrorDesc(errno: Int): String = ""

    /**
     * 开始视频通话时，根据角色来判断是否推流
     *
     * @param role 角色
     */
    fun startOrStopPublishStreamByRole(role: Int) {
        FloatWindow.IS_CONSUMER = role == Role.LISTENER
        ttLog(TAG,"startOrStopPublishStreamByRole::role:$role")
        RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: isPkMode = $isPkMode, isGameMode = $isGameMode")
        // SPEAKER publishes the plain stream on MAIN with SEI and a camera preview, unless PK,
        // game or KTV mode is on; in those modes the method returns and leaves publishing to them.
        // Any other role stops MAIN once a channel is joined, except in KTV mode, where it only
        // unmutes the microphone.
        if (role == Role.SPEAKER) {
            if (isPkMode || isGameMode || isKtvMode) {
                return
            }
            // SEI is turned on before publishing starts, so the published stream carries the data
            // from sendStreamMessage.
            enableSEIMode(true, "Media Side Info")
            // 将 userId 转为唯一的 streamID
            val streamID = getStreamID(channelId, userId)
            RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: startPublishStream : streamID = $streamID")
            ZRtcEngine?.startPublishingStream(streamID, ZegoPublishChannel.MAIN)
            enableCamera(true)
        } else {
            enableSEIMode(false, "")
            if (!TextUtils.isEmpty(channelId)) {
                val streamID = getStreamID(channelId, userId)
                RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: stopPublishStream : streamID = $streamID")
                if (isKtvMode){
                    ZRtcEngine?.muteMicrophone(false)
                }else{
                    ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
                }
            }
        }
    }

    /**
     * 开启摄像头
     *
     * @param enable  是否开启
     */
    fun enableCamera(enable: Boolean) {
        // Preview follows the camera switch, so local video starts and stops with it.
        ZRtcEngine?.enableCamera(enable)
        if (enable) {
            ZRtcEngine?.startPreview()
        } else {
            ZRtcEngine?.stopPreview()
        }
    }


    /**
     * 设置 SEI 模式。
     */
    private fun enableSEIMode(enable: Boolean, uid: String) {
        ZRtcEngine?.enableSEIMode(enable, uid, ZegoVideoSEIType.FIRST_PUBLISHER)
    }

    fun stopPush() {
        ttLog(TAG,"stopPush")
    }

    override fun resumeScreenCapture() {
        resetAuxVideoAndAudio()
    }

    /**
     * Stores the role first. LISTENER then stops the AUX publish and mutes the microphone; any
     * other role publishes the fleet stream on AUX and unmutes it. The id uses fleetChannelId, so
     * it differs from the main stream id only in the room part.
     */
    fun startOrStopPublishStreamByFleetRole(fleetRole: Int) {
        fleetCurrentRole = fleetRole
        if (fleetRole == Role.LISTENER) {
            ttLog(TAG, "debugTest muteLocalAudioStream::muted:$fleetRole::channelId ZegoPublishChannel.MAIN")
            ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
            ZRtcEngine?.muteMicrophone(true)
        } else {
            ZRtcEngine?.startPublishingStream(getStreamID(fleetChannelId, userId), ZegoPublishChannel.AUX)
            ZRtcEngine?.muteMicrophone(false)
        }
    }

    /**
     * Kotlin nullability does not exist on the JVM, so this String overload would clash with
     * removePublishTarget(String?) without a JVM name of its own.
     */
    @JvmName("removePublishTargetAlt") private fun removePublishTarget(rtmpUrl: String) {
        val publisherConfig = ZegoPublisherConfig()
        ZegoExpressEngine.getEngine().stopPublishingStream(publisherConfig)
        val mixerTask = ZegoMixerTask()
        ZegoExpressEngine.getEngine().stopMixerTask(mixerTask)
    }

    /**
     * A URL found in both lists is treated as a transcoding URL. Empty or unknown URLs return -1.
     */
    override fun removePublishStreamUrl(url: String): Int {
        val isTranscodingStreamUrl = transcodingStreamUrls.contains(url)
        val isSourceStreamUrl = sourceStreamUrls.contains(url)
        if (!TextUtils.isEmpty(url) && (isTranscodingStreamUrl || isSourceStreamUrl)) {
            // The casts to String? select the nullable overloads, which update the URL lists
            // through the engine's CDN and mix calls, instead of the String overloads declared
            // further down.
            if (isTranscodingStreamUrl) {
                removeMixStreamTarget(url as String?)
            } else {
                removePublishTarget(url as String?)
            }
            return 0
        }
        return -1
    }

    fun removeHandler(handler: RtcEventListener?) {}

    fun removeInjectStreamUrl(url: String?): Int {
        return -1
    }

    /**
     * Needs its own JVM name for the same reason as removePublishTargetAlt.
     */
    @JvmName("removeMixStreamTargetAlt") private fun removeMixStreamTarget(rtmpUrl: String) {
        val mixerTask = ZegoMixerTask()
        ZegoExpressEngine.getEngine().stopMixerTask(mixerTask)
    }

    /**
     * Packs the channel name, the game info's toString and the singing flag into JSON and sets the
     * result as the stream's extra info.
     */
    fun setUserMediaInfo(rtcChannelName: String, optionalGameInfo: Any, isSing: Boolean) {
        val pkTest = JSONObject()
        var pkInfo = ""
        try {
            pkTest.put("channelName", rtcChannelName)
            pkTest.put("optionalInfo", optionalGameInfo.toString())
            pkTest.put("isK", isSing)
            pkInfo = pkTest.toString()
            // Text longer than 256 characters is cut to its first 256. A JSONException leaves
            // pkInfo at its initial value, and that value is still sent.
            if (pkInfo.length > 256) {
                pkInfo = pkInfo.substring(0, 256)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        ZRtcEngine?.setExtraInfo(pkInfo)
    }

    fun enableAux(enable: Boolean) {
        RtcLogger.logger().v(TAG, "enableAux: enable = $enable")
        ZRtcEngine?.enableAux(enable)
    }

    /**
     * Always returns true, even when there is no engine.
     */
    fun setVideoSize(width: Int, height: Int): Boolean {
        ZRtcEngine?.setVideoConfig(ZegoVideoConfig(width, height))
        return true
    }

    fun setRePublishToMixTaskMode(rePublishToMixTask: Boolean) {
        ZRtcEngine?.enableRePublishTarget(rePublishToMixTask)
    }

    /**
     * 关闭本地音频发送
     */
    fun disableLocalAudio(): Int {
        ZRtcEngine?.muteMicrophone(true)
        return 0
    }

    /**
     * 恢复本地音频发送
     */
    fun enableLocalAudio(): Int {
        ZRtcEngine?.muteMicrophone(false)
        return 0
    }

    /**
     * 未实现，始终返回 -1
     */
    fun pushExternalAudioFrame(data: ByteArray, timeStamp: Long): Int {
        return -1
    }

    /**
     * 未实现，始终返回 false
     */
    fun pushVideoFrame(frame: AudioSpectrumInfo?): Boolean {
        return false
    }

    /**
     * 未实现，始终返回 -1
     */
    fun pullPlaybackAudioFrame(data: ByteArray, lengthInByte: Int): Int {
        return -1
    }

    fun pauseAudio(): Int {
        return -1
    }

    fun resumeAudio(): Int {
        return -1
    }

    fun rate(callId: String?, rating: Int, description: String?): Int {
        return -1
    }

    fun registerAudioFrameObserver(observer: AudioFrameObserver?): Int {
        return -1
    }

    fun registerLocalUserAccount(appId: String?, userAccount: String?): Int {
        return -1
    }

    fun registerMediaMetadataObserver(observer: MetadataObserver?, type: Int): Int {
        return -1
    }

    override fun sendStreamMessage(cmdID: Int, data: ByteArray): Int {
        // cmdID is not used. data goes out as SEI in the published stream, and receivers see it
        // through onPlayerRecvSEI, which passes it to onStreamMessage. Always returns 0.
        ZRtcEngine?.sendSEI(data)
        return 0
    }

    /**
     * 播放音效
     *
     * @param soundId      音效对应Id
     * @param filePath     音效文件路径，以 /assets/ 开头时从 assets 中读取
     * @param loopCount    循环次数
     * @param publish      播放的音效混音是否发送到远端。
     * @return 播放返回
     */
    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean,
    ): Int {
        // The effect player is created on first use and then reused.
        if (zegoAudioEffectPlayer == null) {
            zegoAudioEffectPlayer = ZRtcEngine?.createAudioEffectPlayer()
        }
        val config = ZegoAudioEffectPlayConfig()
        config.isPublishOut = publish
        // The SDK counts total plays, so one is added: loopCount 0 plays once and loopCount 2
        // plays three times.
        config.playCount = loopCount + 1
        // Paths under /assets/ are copied out by AssetCopier, and its result becomes the path.
        // pitch, pan and gain are not applied.
        val path: String? = if (filePath != null && filePath.startsWith("/assets/")) {
            val context: Context = AppGlobals.appContext
            val assetName = filePath.substring("/assets/".length)
            AssetCopier.copyAsset(context, assetName)
        } else {
            filePath
        }
        zegoAudioEffectPlayer!!.start(soundId, path, config)
        return 0
    }

    /**
     * 继续播放已经暂停的音乐文件
     *
     * @return 播放返回
     */
    override fun resumeAudioMixing(): Int {
        ttLog(TAG, "resumeAudioMixing:::channelId::$channelId")
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.resume()
        return 0
    }

    /**
     * 暂停播放音乐文件。该方法不影响音乐文件的播放进度。
     *
     * @return 播放返回
     */
    override fun pauseAudioMixing(): Int {
        ttLog(TAG, "pauseAudioMixing:::channelId::$channelId")
        creatZegoMediaPlayer()
        zegoMediaPlayer!!.pause()
        return 0
    }

    /**
     * 设置混音文件的播放位置，用于同步本地播放的音乐歌词
     *
     * @param pos 混音文件的播放位置，单位毫秒。
     * @return 播放返回
     */
    override fun setAudioMixingPosition(pos: Int): Int {
        creatZegoMediaPlayer()
        // zrtcEventHandler is passed as the seek callback; after destroy it is null.
        zegoMediaPlayer!!.seekTo(pos.toLong(), zrtcEventHandler)
        return 0
    }

    /**
     * 播放混音音乐文件。
     *
     * @param filePath  要混音的音频文件路径
     * @param loopback  是否循环播放
     * @param cycle     循环次数
     * @return 播放返回
     */
    fun startAudioMixing(filePath: String, loopback: Boolean, cycle: Int): Int {
        ttLog(TAG, "startAudioMixing:filePath:$filePath:loopback:$loopback:cycle:$cycle:channelId::$channelId")
        // Republishes by the current role first, then loads the file with its repeat settings and
        // makes sure the effect player exists.
        startOrStopPublishStreamByRole(currentRole)
        creatZegoMediaPlayer()
        val config = ZegoPlayerConfig()
        zegoMediaPlayer?.loadResourceWithConfig(filePath, config, false, zrtcEventHandler)
        zegoMediaPlayer?.enableRepeat(loopback)
        zegoMediaPlayer?.repeatCount = cycle
        configAudioEffectPlayer()
        return 0
    }

    // The effect player is made ready alongside the music player, so effects can play over it.
    private fun configAudioEffectPlayer() {
        if (zegoAudioEffectPlayer == null) {
            zegoAudioEffectPlayer = ZRtcEngine?.createAudioEffectPlayer()
        }
    }

    /**
     * 关闭所有音效。停止所有播放的音效文件。
     *
     * @return 播放返回
     */
    fun stopAllEffects(): Int {
        // Relies on playEffect or startAudioMixing having created the effect player.
        zegoAudioEffectPlayer!!.stopAll()
        return 0
    }

    /**
     * Example with channelId "100" and userId 7: prefix "CydaNix" gives "CydaNix_100_7", and any
     * other prefix gives "100_DaltaVia_7". A null channelId becomes the text "null".
     */
    fun getStreamID(channelId: String?, userId: Int): String {
        return if (!mPrefix.isNullish() && "CydaNix" == mPrefix) {
            "CydaNix_" + channelId + "_" + userId
        } else {
            channelId + "_DaltaVia_" + userId
        }
    }

    // 设置音频录制结果回调
    override fun setAudioRecordCallback(callback: ((success: Boolean?, filePath: String?) -> Unit)) {
        // Replaces any earlier data record handler. Only SUCCESS reports true, together with the
        // config's file path. NO_RECORD, RECORDING and a null state report false, so the start of
        // a recording already produces a false callback.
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
    fun setInEarMonitoringVolume(volume: Int): Int {
        // Monitor volume goes through the same linear-to-SDK curve as the other volume setters.
        ZRtcEngine?.setHeadphoneMonitorVolume(getZegoVolumeByLinearValue(volume))
        return 0
    }

    // 设置丽音通话
    fun setHighQualityAudioParameters(
        fullband: Boolean,
        stereo: Boolean,
        fullBitrate: Boolean
    ): Int {
        return -1
    }

    override fun setClientRole(role: Int): Int {
        RtcLogger.getLogger().v(TAG, "setClientRole :: role = $role")
        val oldRole = currentRole
        // Equal roles return 0 at once, with no event.
        if (role == oldRole) return 0
        currentRole = role
        ttLog(
            TAG,
            "setClientRole::channelId:$channelId,userId:$userId,role:$role,oldRole:$oldRole"
        )
        // The role is already stored, so joinChannel applies it later if there is no channel or
        // user yet. With both present, publishing and the known streams follow the new role before
        // the listener is told.
        if (!TextUtils.isEmpty(channelId) && userId > 0) {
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

    /**
     * Same pattern as setClientRole for the fleet room. The known streams of the main channel are
     * replayed with buffer ranges chosen by the fleet role.
     */
    override fun setFleetClientRole(fleetCurrentRole: Int) {
        RtcLogger.getLogger().v(TAG, "setClientRole :: role = $fleetCurrentRole")
        val oldRole = this.fleetCurrentRole
        if (fleetCurrentRole == oldRole) return
        this.fleetCurrentRole = fleetCurrentRole
        ttLog(
            TAG,
            "setFleetClientRole::channelId:$fleetChannelId,userId:$userId,role:$fleetCurrentRole,oldRole:$oldRole"
        )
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

    /**
     * Only a real change applies the device mode again.
     */
    override fun setGameMode(isGameMode: Boolean) {
        if (this.isGameMode == isGameMode) return
        this.isGameMode = isGameMode
        setAudioDeviceModeWithScene()
    }

    // KTV 模式切换回声消除、增益控制和自定义音频采集
    override fun setKtvMode(isKtvMode: Boolean) {
        if (this.isKtvMode == isKtvMode) return
        // Assigned before enableCustomAudioIO runs, because that method reads isKtvMode to choose
        // the bitrates.
        this.isKtvMode = isKtvMode
        // AEC stays on in both modes; only its mode changes.
        ZRtcEngine?.enableAEC(true)
        // KTV on means soft AEC, no AGC, latency status 1, a custom AUX source and PCM copying;
        // KTV off reverses each of these. The device mode is not applied again here.
        if (isKtvMode) {
            ZRtcEngine?.setAECMode(ZegoAECMode.SOFT)
            ZRtcEngine?.enableAGC(false)
            ktvConfig()
            enableCustomAudioIO(true)
            mCanPCMData = true
        } else {
            ZRtcEngine?.setAECMode(ZegoAECMode.AGGRESSIVE)
            ZRtcEngine?.enableAGC(true)
            normalConfig()
            enableCustomAudioIO(false)
            mCanPCMData = false
        }
        // Noise suppression is on at MEDIUM in both modes.
        ZRtcEngine?.enableANS(true);
        ZRtcEngine?.setANSMode(ZegoANSMode.MEDIUM);
        ttLog(TAG, "setKtvMode::channelId::$channelId,isKtvMode::${this.isKtvMode}")
    }

    override fun setPkMode(isPkMode: Boolean) {
        if (this.isPkMode == isPkMode) return
        this.isPkMode = isPkMode
        RtcLogger.getLogger().d(TAG, "setPkMode :: isPkMode = $isPkMode")
        ttLog(TAG, "setPkMode:: isPkMode:$isPkMode")
        // Known streams are replayed so that startPlayingStream's filter, which PK mode switches
        // off, is applied again. In KTV mode the streams are left as they are.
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
        // Same guard as setClientRole. The role is stored even before joining, but publishing and
        // the replay of known streams happen only once a channel and a positive user id exist.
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
        // Only 1, 5, 6 and 7 have presets; every other value turns reverb off.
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
    override fun setLogFile(filePath: String): Int {
        // The log config is static, and only the path is set here.
        val logConfig = ZegoLogConfig().apply {
            logPath = filePath
        }
        ZegoExpressEngine.setLogConfig(logConfig)
        return 0
    }

    // 无效功能

    fun setLogFileSize(fileSizeInKBytes: Int): Int {
        return 0
    }

    fun setLogFilter(filter: Int): Int {
        return 0
    }

    override fun setParameters(parameters: String): Int {
        return -1
    }

    fun setLocalVoiceChanger(voiceChanger: Int): Int {
        return -1
    }

    fun setLocalVoicePitch(pitch: Double): Int {
        return -1
    }

    fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
        return -1
    }

    fun setLocalVoiceReverb(reverbKey: Int, value: Int): Int {
        return -1
    }

    fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int {
        return -1
    }

    fun setLocalRenderMode(mode: Int): Int {
        return -1
    }

    fun setRemoteRenderMode(uid: Int, mode: Int): Int {
        return -1
    }

    fun setLocalVideoMirrorMode(mode: Int): Int {
        RtcLogger.getLogger().v(TAG, "setLocalVideoMirrorMode :: mode = $mode")
        // 1 mirrors the preview only; every other mode turns mirroring off.
        val mirrorMode =
            if (mode == 1) ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR else ZegoVideoMirrorMode.NO_MIRROR
        ZRtcEngine?.setVideoMirrorMode(mirrorMode)
        return 0
    }

    fun setupLocalVideo(local: VideoCanvas): Int {
        // Starts the preview on the default channel with the given view.
        val videoCanvas = ZegoCanvas(local.view)
        videoCanvas.viewMode = viewModeTrans(local.renderMode)
        ZRtcEngine?.startPreview(videoCanvas)
        return 0
    }

    // 无效
    fun setExternalVideoSource(
        enable: Boolean,
        useTexture: Boolean,
        pushMode: Boolean
    ) {
        // Disabled in Zego SDK integration
    }

    fun setBeautyEffectOptions(enabled: Boolean, options: RemoteUserInfo?): Int {
        // Disabled in Zego SDK integration
        return -1

    }

    fun setRemoteVideoRenderer(
        uid: Int,
        render: ActionCallback?
    ): Int {
        return -1
    }

    /**
     * Refreshes the mix only when at least one URL is fed by it, and returns 0 either way.
     */
    fun setLiveTranscoding(transcoding: LiveTranscoding?): Int {
        if (transcodingStreamUrls.isNotEmpty()) updateMixStream()
        return 0
    }

    fun setVideoSource(source: GameEventListener?): Int {
        RtcLogger.getLogger().w(
            TAG,
            "setVideoSource :: This method is deprecated after removing Agora SDK, use enableCustomVideoCapture instead"
        )
        return -1
    }

    fun setEncryptionMode(encryptionMode: String?): Int {
        // Disabled in Zego SDK integration
        return -1
    }

    fun setEncryptionSecret(secret: String?): Int {
        // Disabled in Zego SDK integration
        return -1
    }

    override fun setChannelProfile(profile: Int): Int {
        return 0
    }

    fun setLocalVideoRenderer(render: ActionCallback?): Int {
        return -1
    }

    fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int {
        // Disabled in Zego SDK integration
        return -1
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        ZRtcEngine?.setAudioRouteToSpeaker(enabled)
        return 0
    }

    fun setEnableL3(enableL3: Boolean) {
        this.enableL3 = enableL3
    }

    fun setDefaultConfig() {
        // Called by the constructor right after createEngine. It sets mono audio at audioBitrate,
        // the device mode for the current scene, latency status 0 and basic traffic control.
        ZegoAudioConfig().apply {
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
        setAudioDeviceModeWithScene()
        normalConfig()
        ZRtcEngine?.enableTrafficControl(
            true, ZegoTrafficControlProperty.BASIC.value()
        )
    }

    fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int {
        return -1
    }

    fun setCameraExposurePosition(positionXinView: Float, positionYinView: Float): Int {
        return -1
    }

    fun setCameraFocusPositionInPreview(positionX: Float, positionY: Float): Int {
        return -1
    }

    fun setCameraTorchOn(isOn: Boolean): Int {
        return -1
    }

    fun setCameraZoomFactor(factor: Float): Int {
        ZRtcEngine?.setCameraZoomFactor(factor)
        return 0
    }

    fun setCameraCapturerConfiguration(config: LocalUserInfo?): Int {
        return -1
    }

    override fun setScreenCaptureSource() {
        LogFacade.info(TAG, "setScreenCaptureSource :: ")
        // Prepares AUX for screen sharing. enableCustomAudioIO(false) first returns AUX audio to
        // the default source, and both AUX sources are then set to screen capture.
        enableCustomAudioIO(false)
        ZRtcEngine?.enableHardwareEncoder(true)
        ZRtcEngine?.enableHardwareDecoder(true)
        ZRtcEngine?.setVideoSource(ZegoVideoSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        ZRtcEngine?.setAudioSource(ZegoAudioSourceType.SCREEN_CAPTURE, ZegoPublishChannel.AUX)
        // Portrait 720 x 1280 for both capture and encode, at 25 fps and bitrate 2500, the same as
        // the mix canvas in portrait.
        ZegoVideoConfig().apply {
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
        // Under traffic control, AUX is not lowered below 15 fps.
        ZRtcEngine?.setMinVideoFpsForTrafficControl(15, ZegoPublishChannel.AUX)
    }

    override fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration): Int {
        if (config == null) {
            RtcLogger.getLogger().w(TAG, "setVideoEncoderConfiguration :: config is null")
            return -1
        }
        // Capture and encode sizes both come from dimensions, and the config goes to the default
        // channel.
        val videoConfig = ZegoVideoConfig()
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

    override fun setupLocalShareScreenPreview(local: VideoCanvas?): Int {
        LogFacade.info(TAG, "setupLocalShareScreenPreview ::")
        // A null canvas gives a preview on AUX with no view, in ASPECT_FIT.
        val videoCanvas = ZegoCanvas(local?.view)
        videoCanvas.viewMode = viewModeTrans(2)
        ZRtcEngine?.startPreview(videoCanvas, ZegoPublishChannel.AUX)
        return 0
    }

    fun setExternalAudioSource(
        enabled: Boolean,
        sampleRate: Int,
        channels: Int
    ): Int {
        return -1
    }

    fun setMixedAudioFrameParameters(sampleRate: Int, samplesPerCall: Int): Int {
        return -1
    }

    fun setPlaybackAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    ): Int {
        return -1
    }

    fun setRecordingAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    ): Int {
        return -1
    }

    fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return -1
    }

    fun setLocalPublishFallbackOption(option: Int): Int {
        return -1
    }

    fun setRemoteSubscribeFallbackOption(option: Int): Int {
        return -1
    }

    fun setRemoteDefaultVideoStreamType(streamType: Int): Int {
        return -1
    }

    fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int {
        return -1
    }

    fun setDefaultMuteAllRemoteAudioStreams(muted: Boolean): Int {
        return -1
    }

    fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean): Int {
        return -1
    }

    fun setRemoteUserPriority(uid: Int, userPriority: Int): Int {
        // Only priority 50 has an effect: it focuses the plain stream of uid in the current
        // channel. Every other value still returns 0.
        if (userPriority == 50) {
            ZRtcEngine?.setPlayStreamFocusOn(getStreamID(channelId, uid))
        }
        return 0
    }

    override fun setupRemoteVideo(remote: VideoCanvas?): Int {
        if (remote == null) {
            return -1
        }
        // A null canvas, or no channel on either side, returns -1.
        if (TextUtils.isEmpty(this.channelId) && TextUtils.isEmpty(remote.channelId)) {
            RtcLogger.logger().e(TAG, "setupRemoteVideo :: room not logined")
            return -1
        } else {
            // The adapter's channel is written into the caller's canvas when it has none.
            if (TextUtils.isEmpty(remote.channelId)) {
                remote.channelId = this.channelId
            }

            val canvas = ZegoCanvas(remote.view)
            canvas.viewMode = viewModeTrans(remote.renderMode)
            // The canvas is saved even when its stream is not playing yet.
            var canvasMap = channelCanvasHashMaps[remote.channelId]
            if (canvasMap == null) {
                canvasMap = HashMap()
                channelCanvasHashMaps[remote.channelId] = canvasMap
                RtcLogger.logger().v(TAG, "setupRemoteVideo :: save canvas, uid = ${remote.uid}")
            }

            canvasMap[remote.uid] = canvas

            val streamID = this.getStreamID(remote.channelId, remote.uid)
            // Playback starts only for a stream already listed in currentPlayStreamMap, and
            // startPlayingStream's filter may still stop it.
            if (isContainPlayStream(streamID)) {
                RtcLogger.logger().v(TAG, "setupRemoteVideo :: startPlayingStream : streamId = $streamID, channelId = ${remote.channelId}, canvas = $canvas")
                remote.channelId?.let { startPlayingStream(streamID, canvas, it) }
            }
        }
        return 0
    }

    /**
     * replace is only logged.
     */
    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        RtcLogger.logger().v(TAG, "startAudioMixing :: filePath = $filePath, loopback = $loopback, replace = $replace, cycle = $cycle")
        ttLog(TAG, "startAudioMixing:::channelId::" + channelId + ",filePath = $filePath, loopback = $loopback, replace = $replace, cycle = $cycle")
        this.creatZegoMediaPlayer()
        // A playing or paused track is stopped before the new file is loaded.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }

        // loopback true keeps the music local by turning aux off; false mixes it into the
        // published stream.
        zegoMediaPlayer!!.enableAux(!loopback)
        // -1 repeats forever; any other cycle, 3 included, plays once with repeat off.
        zegoMediaPlayer!!.enableRepeat(cycle == -1)
        zegoMediaPlayer!!.loadResource(filePath, null)
        zegoMediaPlayer!!.start()
        return 0
    }

    /**
     * quality is only logged. Recording is audio only, from the MAIN channel, and the outcome
     * arrives through the handler set by setAudioRecordCallback.
     */
    override fun startAudioRecording(filePath: String, quality: Int): Int {
        ttLog(TAG, "startAudioRecording:::channelId::" + channelId +",filePath = $filePath, quality = $quality")
        val recordConfig = ZegoDataRecordConfig()
        recordConfig.filePath = filePath
        recordConfig.recordType = ZegoDataRecordType.ONLY_AUDIO
        ZRtcEngine?.startRecordingCapturedData(recordConfig, ZegoPublishChannel.MAIN)
        return 0
    }

    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelInfoRegistry): Int {
        return -1
    }

    fun startDumpVideoReceiveTrack(uid: Int): Int {
        return -1
    }

    override fun startPreview(): Int {
        ZRtcEngine?.startPreview()
        return 0
    }

    override fun startScreenCapture(captureVideo: Boolean, captureAudio: Boolean, mShareScreenCdnUrl: String) {
        LogFacade.info(TAG, "startScreenCapture :: cndurl $mShareScreenCdnUrl")
        ttLog(TAG, "startScreenCapture :: ")
        // Order: the mode flag and device mode come first, then capture starts, then PCM copying
        // stops so captured mic data no longer reaches AUX. Next come the AUX camera module and
        // unmutes, the video stream on AUX, and MAIN moved from the role stream to the
        // screen-share audio stream. Last, the mix task combines both for the CDN, always in
        // portrait.
        mIsShareScreenMode = true
        setAudioDeviceModeWithScene()
        this.mShareScreenCdnUrl = mShareScreenCdnUrl
        val config = ZegoScreenCaptureConfig()
        config.captureVideo = captureVideo
        config.captureAudio = captureAudio
        ZRtcEngine?.startScreenCapture(config)
        mCanPCMData = false

        // 录屏组件单独推：
        val publisherConfig = ZegoPublisherConfig()
        publisherConfig.forceSynchronousNetworkTime = 1
        publisherConfig.roomID = this.channelId
        // The AUX camera module is what lets the screen capture source feed AUX video.
        ZRtcEngine?.enableCamera(true, ZegoPublishChannel.AUX)// 开启辅流的camera模块，才会启用录屏

        // Clears any AUX mutes left by an earlier disconnectScreenCapture.
        resumeScreenCapture()

        // The video stream id is the own stream id plus the screen-share video suffix.
        // onPublisherStateUpdate watches that suffix to report the end of sharing.
        val streamID = "${getStreamID(this.channelId, this.userId)}_screen_share_video"//视频流发到aux通道
        ZRtcEngine?.startPublishingStream(streamID, publisherConfig, ZegoPublishChannel.AUX)

        // MAIN is stopped before the audio stream is published on it, which replaces the role
        // stream.
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)

        // 音频流发到MAIN通道
        val publisherConfig1 = ZegoPublisherConfig()
        publisherConfig1.forceSynchronousNetworkTime = 1
        publisherConfig1.roomID = this.channelId

        // This id must match the audio input that startShareScreenMixTask builds for the mix.
        val streamID1 = "${getStreamID(this.channelId, this.userId)}_screen_share_audio"
        ZRtcEngine?.startPublishingStream(streamID1, publisherConfig1, ZegoPublishChannel.MAIN)

        // 开启混流组件
        startShareScreenMixTask(streamID, mShareScreenCdnUrl, true)
    }

    override fun stopAudioMixing(): Int {
        ttLog(TAG, "stopAudioMixing:::channelId::" + channelId)
        this.creatZegoMediaPlayer()
        zegoMediaPlayer?.stop()

        return 0
    }

    override fun stopAudioRecording(): Int {
        ZRtcEngine?.let {
            ttLog(TAG, "stopAudioRecording::channelId::" + channelId)
            it.stopRecordingCapturedData(ZegoPublishChannel.MAIN)
        }
        return 0
    }

    override fun stopChannelMediaRelay(): Int {
        return -1
    }

    fun stopDumpVideoReceiveTrack(): Int {
        return -1
    }

    override fun stopPreview(): Int {
        ZRtcEngine?.stopPreview()
        return 0
    }

    fun stopPullShareScreenCdn(cdnUrl: String) {
        ZRtcEngine?.stopPlayingStream(getPullCdnStreamId(this.channelId))
    }

    override fun stopScreenCapture() {
        ttLog(TAG, "stopScreenCapture :: ")
        mIsShareScreenMode = false
        setAudioDeviceModeWithScene()
        // Reverses startScreenCapture. The device mode is applied again, the AUX camera is turned
        // off, both channels are stopped and MAIN is republished by role. Then capture stops, PCM
        // copying and the custom AUX source come back, the experimental device mode is set to
        // GENERAL3, and the mix task is stopped.
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        resumePublishStreamByRole()

        ZRtcEngine?.stopScreenCapture()
        // Set to true whether or not KTV mode is on.
        mCanPCMData = true

        enableCustomAudioIO(true)
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())

        // 停止混流
        mShareScreenMixerTask?.let {
            // The task field is cleared at once, and the stop result is only logged.
            ZRtcEngine?.stopMixerTask(it) { errorCode -> handleStopScreenCaptureResult(this, errorCode) }
            mShareScreenMixerTask = null
        }
    }

    fun switchCamera(isFront: Boolean): Int {
        ZRtcEngine?.useFrontCamera(isFront)
        return 0
    }

    fun switchChannel(token: String?, channelName: String?): Int {
        return -1
    }

    override fun switchMusicType(pathToSwitch: String?, position: Int): Int {
        ttLog(TAG, "switchMusicType:::channelId::" + channelId + ",pathToSwitch = $pathToSwitch, position = $position")
        this.creatZegoMediaPlayer()
        // Stops an active track, then loads the new file at position and starts it.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }

        zegoMediaPlayer!!.loadResourceWithPosition(pathToSwitch, position.toLong(), null)
        zegoMediaPlayer!!.start()
        return 0
    }

    fun updateChannelMediaRelay(channelMediaRelayConfiguration: ChannelInfoRegistry?): Int {
        return -1
    }

    override fun uploadRtcLog(callback: (Int?) -> Unit) {
        // The callback runs only if an engine exists, and it receives the SDK's error code.
        ZRtcEngine?.uploadLog { errorCode -> handleUploadRtcLogResult(this, callback, errorCode) }
    }

    // Logs the result of stopping the screen-share mixer task.
    private fun handleStopScreenCaptureResult(adapter: ZRTCEngineAdapter, errorCode: Int) {
        adapter.ttLog(TAG, "stopScreenCapture::stopMixerTask::errorCode::$errorCode")
    }

    // Reports the upload result code to the caller and logs it on the adapter's log.
    private fun handleUploadRtcLogResult(adapter: ZRTCEngineAdapter, callback: (Int?) -> Unit, errorCode: Int) {
        adapter.ttLog(TAG, "uploadRtcLog::errorCode::$errorCode")
        callback.invoke(errorCode)
    }


    /**
     * The fields map onto the rectangle like this: height is left, level is top, height + width is
     * right and level + index is bottom. For example, height 10, level 20, width 100 and index 50
     * give Rect(10, 20, 110, 70).
     */
    fun addVideoWatermark(watermark: RtcStatsReader?): Int {
        if (watermark == null) {
            return -1
        }
        // A null label returns -1.
        var label = watermark.label ?: return -1
        if (label.startsWith("/assets/")) {
            label = label.replace("/assets/", "asset://")
            watermark.label = label
        }
        val zegoWatermark = ZegoWatermark(label, Rect(watermark.height, watermark.level, watermark.height + watermark.width, watermark.level + watermark.index))
        ZRtcEngine?.setPublishWatermark(zegoWatermark, false)
        return 0
    }

    override fun pushVideoFrame(frame: VideoFrame): Boolean {
        // Frames are refused until the SDK has called the capture handler's onStart.
        if (!mIsEnableCapture.get()) {
            RtcLogger.logger().v(TAG, "pushVideoFrame :: push not start yet")
            return false
        }

        val length = frame.bytes.size
        // Reallocated only when the frame length changes. A 720 x 1280 NV21 frame is 921,600 × 1.5
        // = 1,382,400 bytes and an ARGB32 one is 921,600 × 4 = 3,686,400 bytes, so switching
        // formats reallocates.
        if (mCachedBuffer == null || mCachedBuffer!!.capacity() != length) {
            mCachedBuffer = ByteBuffer.allocateDirect(length)
        }

        // clear resets the position before put copies the whole frame in.
        mCachedBuffer?.clear()
        mCachedBuffer?.put(frame.bytes)

        val param = ZegoVideoFrameParam()
        param.width = frame.width
        param.height = frame.height
        // For NV21 the Y plane and the interleaved VU plane both have a row stride equal to the
        // width. ARGB32 rows take four bytes per pixel.
        param.strides[0] = if (frame.format == VideoPixelFormat.NV21) param.width else param.width * 4
        param.strides[1] = param.width

        // Any format other than NV21 is sent as ARGB32.
        param.format = if (frame.format == VideoPixelFormat.NV21) {
            ZegoVideoFrameFormat.NV21
        } else {
            ZegoVideoFrameFormat.ARGB32
        }

        param.rotation = frame.rotation
        // The cached buffer is passed together with the frame length, and the next call reuses it.
        ZRtcEngine?.sendCustomVideoCaptureRawData(mCachedBuffer, length, param, frame.timestamp)
        RtcLogger.logger().v(TAG, "pushVideoFrame :: frame = $frame")
        return true
    }

    /**
     * The constructor calls this with a null path and 15 MiB.
     */
    fun setLogFile(
        logPath: String?,
        logSize: Long
    ) {
        ZegoLogConfig().run {
            this.logPath = logPath
            this.logSize = logSize
            ZegoExpressEngine.setLogConfig(this)
        }
    }

    /**
     * sampleRate is dropped.
     */
    fun startAudioRecording(filePath: String, sampleRate: Int, quality: Int): Int {
        return startAudioRecording(filePath, quality)
    }


    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int,
    ): Int {
        ttLog(
            TAG,
            "startAudioMixing:::channelId::$channelId" +
                ",filePath = $filePath" +
                ", loopback = $loopback" +
                ", replace = $replace" +
                ", cycle = $cycle" +
                ",startPos=$startPos"
        )
        creatZegoMediaPlayer()
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY &&
            currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED
        ) {
            zegoMediaPlayer!!.stop()
        }

        // 设置混音外放
        zegoMediaPlayer!!.enableAux(!loopback)
        zegoMediaPlayer!!.enableRepeat(cycle == -1)
        // Same as the four-argument startAudioMixing, except that loading starts at startPos.
        zegoMediaPlayer!!.loadResourceWithPosition(filePath, startPos.toLong(), null)
        zegoMediaPlayer!!.start()
        return 0
    }

    /**
     * Feeds currentPlayerState, which the mixing methods check, and translates player events for
     * the listener.
     */
    inner class DaltaviaMediaPlayerEventHandler : IZegoMediaPlayerEventHandler() {

        override fun onMediaPlayerPlayingProgress(mediaPlayer: ZegoMediaPlayer?, millisecond: Long) {
            super.onMediaPlayerPlayingProgress(mediaPlayer, millisecond)
            IRtcEventHandler?.onMediaPlayerPlayingProgress(millisecond)
        }

        /**
         * 播放状态改变的回调
         *
         * @param state       请参考 {@link ZegoMediaPlayerState}
         * @param errorCode  状态改变的原因
         */
        override fun onMediaPlayerStateUpdate(
            mediaPlayer: ZegoMediaPlayer,
            state: ZegoMediaPlayerState,
            errorCode: Int
        ) {
            RtcLogger.logger().v(
                TAG,
                "DaltaviaMediaPlayerEventHandler :: onMediaPlayerStateUpdate : state = $state, errorCode = $errorCode"
            )

            // Stored before the listener is told, so a listener that restarts mixing sees the new
            // state.
            currentPlayerState = state
            // 转换为混音状态码与原因码，播放中和暂停时原因码沿用 errorCode
            var reason = errorCode
            val daltaviaState: Int
            // PLAYING maps to 710 and PAUSING to 711, both keeping the SDK error code as the
            // reason. Every other state maps to 713, with reason 723 for PLAY_ENDED and 724 for
            // the rest, for example NO_PLAY.
            if (state == ZegoMediaPlayerState.PLAYING) {
                daltaviaState = 710
            } else if (state == ZegoMediaPlayerState.PAUSING) {
                daltaviaState = 711
            } else {
                reason = if (state == ZegoMediaPlayerState.PLAY_ENDED) 723 else 724
                daltaviaState = 713
            }
            IRtcEventHandler?.onAudioMixingStateChanged(daltaviaState, reason)
        }
    }

    /**
     * An inner class, so it reads the adapter's channelId, userId and mPrefix when parsing stream
     * ids. One instance is both the engine's event handler and the music player's seek and load
     * callback.
     */
    inner class ZRTCEventHandler : IZegoEventHandler(), IZegoMediaPlayerSeekToCallback {
        private val isRoomReconnectingMap = HashMap<String, Boolean>()
        // 核心监听回调

        /**
         * 本地采集音量回调
         */
        override fun onCapturedSoundLevelInfoUpdate(soundLevelInfo: ZegoSoundLevelInfo) {
            val speakers = HashMap<String, ZegoSoundLevelInfo>()
            // Keyed by the own stream id, so returnSpeakers maps it back to userId and then to 0.
            // The second argument sent to the listener is -1.
            speakers[getStreamID(channelId, userId)] = soundLevelInfo

            IRtcEventHandler?.onAudioVolumeIndication(returnSpeakers(speakers), -1)
        }

        /**
         * SDK 运行时遇到错误 调试用
         *
         * @param errorCode 错误码
         * @param funcName  触发错误的函数
         * @param info      错误详细信息
         */
        override fun onDebugError(errorCode: Int, funcName: String, info: String) {
            RtcLogger.logger().e(
                TAG,
                "IZegoEventHandler :: onDebugError : errorCode = $errorCode, funcName = $funcName, info = $info"
            )
            ttLog(TAG, "onDebugError::errorCode::$errorCode,funcName::$funcName,info = $info")
        }

        /**
         * 收到自定义信令
         */
        override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
            IRtcEventHandler?.onCustomCommandReceived(roomID, fromUser, command)
        }

        /**
         * 网络质量
         * @param streamID 流 ID
         * @param upstreamQuality 上行网络质量
         * @param downstreamQuality 下行网络质量
         */
        override fun onNetworkQuality(
            streamID: String?,
            upstreamQuality: ZegoStreamQualityLevel,
            downstreamQuality: ZegoStreamQualityLevel
        ) {
            // The whole stream id is parsed as an Int, so a null or non-numeric id gives uid 0.
            // Quality levels 0 to 4 become 1 to 5.
            val uid = streamID?.toIntOrNull() ?: 0
            val upQuality = getDaltaviaStreamQuality(upstreamQuality.value())
            val downQuality = getDaltaviaStreamQuality(downstreamQuality.value())
            RtcLogger.logger().v(
                TAG,
                "IZegoEventHandler :: onNetworkQuality :: uid = $uid, up = $upQuality, down = $downQuality"
            )

            IRtcEventHandler?.onNetworkQuality(uid, upQuality, downQuality)
        }

        /**
         * 拉流质量回调
         *
         * @param streamID 流 ID
         * @param quality  拉流质量（帧率、码率、延迟、丢包率等）
         */

        override fun onPlayerQualityUpdate(streamID: String, quality: ZegoPlayStreamQuality) {
            RtcLogger.logger().v(
                TAG,
                "onPlayerQualityUpdate :: streamID = $streamID, quality-level = ${quality.level}, KBPS = ${quality.videoKBPS}"
            )
            // The delay is narrowed to Short. The loss rate is multiplied by 100 and the fraction
            // dropped, so 0.257 gives 25.
            IRtcEventHandler?.onAudioQuality(
                getUserIdByStreamId(streamID),
                getDaltaviaStreamQuality(quality.level.value()),
                quality.peerToPeerDelay.toShort(),
                (quality.peerToPeerPacketLostRate * 100).toInt().toShort()
            )
        }

        /**
         * 收到观众端发送的 SEI 信息。
         *
         * @param streamID         流 ID
         * @param data       收到的 SEI 字节数组
         */

        override fun onPlayerRecvSEI(streamID: String, data: ByteArray) {
            RtcLogger.logger().i(TAG, "onPlayerRecvSEI::streamID=$streamID")
            // The user id is parsed from the stream id and comes through as -1 for ids that do not
            // fit the current layout.
            IRtcEventHandler?.onStreamMessage(getUserIdByStreamId(streamID), streamID, data)
        }

        /**
         * 拉流视频第一帧渲染通知 渲染回调
         *
         * @param streamID 流 ID
         */
        override fun onPlayerRenderVideoFirstFrame(streamID: String) {
            val userId = getUserIdByStreamId(streamID)
            RtcLogger.logger().v(TAG, "IZegoEventHandler :: onPlayerRenderVideoFirstFrame : streamID = $streamID, userId = $userId")
            IRtcEventHandler?.onFirstRemoteVideoFrame(userId, -1, -1, 0)
        }

        /**
         * 拉流状态更新 流状态
         *
         * @param state        拉流状态，请参考{@link ZegoPlayerState}
         * @param streamID     流 ID
         * @param errorCode    错误码，请参考{@link ZegoErrorCode}错误码文档
         * @param extendedData 拉流状态扩展信息，Json 格式
         */
        override fun onPlayerStateUpdate(
            streamID: String?,
            state: ZegoPlayerState?,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            // Only updates with a positive error code are logged, and nothing is forwarded to the
            // listener.
            if (errorCode > 0) {
                RtcLogger.logger().e(
                    TAG,
                    "IZegoEventHandler :: onPlayerStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedData = $extendedData"
                )

                // 打印日志记录
                ttLog(
                    TAG,
                    "onPlayerStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId,errorCode = $errorCode, extendedData = $extendedData"
                )
            }
        }

        /**
         * 远端摄像头状态更新回调
         *
         * @param state         设备状态，请参考{@link ZegoRemoteDeviceState}
         * @param streamID      流 ID
         */

        private fun doRemoteCameraStateUpdate(
            streamID: String?,
            userId: Int,
            state: ZegoRemoteDeviceState?,
        ) {
            // 视频开关状态回调
            IRtcEventHandler?.let { handler ->
                ttLog(
                    TAG,
                    "doRemoteCameraStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId"
                )
                handler.onRemoteVideoStateChanged(userId, state?.value() ?: -1, 0, 0)
            }
        }

        /**
         * 远端麦克风状态更新
         *
         * @param state         设备状态，请参考{@link ZegoRemoteDeviceState}
         * @param streamID      流 ID
         */

        private fun doRemoteMicStateUpdate(
            streamID: String?,
            userId: Int,
            state: ZegoRemoteDeviceState?,
        ) {
            // 音频开关状态回调
            IRtcEventHandler?.let { handler ->
                ttLog(
                    TAG,
                    "doRemoteMicStateUpdate::channelId::$channelId,streamID::$streamID,state = ${state?.value()},userId = $userId"
                )
                when (state) {
                    null -> {
                        return
                    }
                    ZegoRemoteDeviceState.OPEN -> {
                        // 打开
                        handler.onRemoteAudioStateChanged(userId, 0, 0, 0)
                    }
                    ZegoRemoteDeviceState.NO_AUTHORIZATION,
                    ZegoRemoteDeviceState.NO_DEVICE,
                    ZegoRemoteDeviceState.DEVICE_ERROR,
                    ZegoRemoteDeviceState.DEVICE_DISABLED,
                    ZegoRemoteDeviceState.DEVICE_BUSY,
                    ZegoRemoteDeviceState.MUTE,
                    -> {
                        // 打开麦克风失败、麦克风已禁用、设备繁忙、设备开关静音
                        handler.onRemoteAudioStateChanged(userId, 4, 0, 0)
                    }
                    ZegoRemoteDeviceState.DEVICE_UNINITIALIZED,
                    ZegoRemoteDeviceState.DEVICE_PREEMPT,
                    ZegoRemoteDeviceState.DEVICE_DISCONNECTED,
                    ZegoRemoteDeviceState.DEVICE_INVALID_TYPE,
                    ZegoRemoteDeviceState.DEVICE_UNSUPPORTED,
                    ZegoRemoteDeviceState.DEVICE_UNKNOWN,
                    -> {
                        // 设备需要初始化、被抢占、设备断开、设备类型不对、引擎不支持设备类型、未知原因
                        handler.onRemoteAudioStateChanged(userId, 0, 5, 0)
                    }
                    else -> {}
                }
            }
        }

        /**
         * 获取已初始化的频道，未初始化则从缓存中移除
         */
        private fun getRtcChannelWithCheck(channelID: String): ZRtcChannel? {
            val channel = rtcChannels[channelID]
            RtcLogger.logger().v(TAG, "getRtcChannelWithCheck :: rtcChannels $rtcChannels")
            if (channel != null && channel.isInitialized()) {
                return channel
            }
            rtcChannels.remove(channelID)
            return null
        }

        /**
         * 将 SDK 的质量等级 0~4 转换为 1~5，其它值为 0
         */
        private fun getDaltaviaStreamQuality(qualityLevel: Int): Int {
            return when (qualityLevel) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        /**
         * 将音量信息转换为说话人列表，本地用户的 uid 置为 0
         */
        private fun returnSpeakers(soundLevelInfos: HashMap<String, ZegoSoundLevelInfo>): Array<AudioVolumeInfo> {
            val speakers = ArrayList<AudioVolumeInfo>()
            for (streamID in soundLevelInfos.keys) {
                val soundLevelInfo = soundLevelInfos[streamID]
                val volumeInfo = AudioVolumeInfo()
                volumeInfo.uid = getUserIdByStreamId(streamID)
                // Compared with the adapter's userId, so the local speaker is reported as uid 0.
                if (volumeInfo.uid == userId) {
                    volumeInfo.uid = 0
                }
                // 音量范围 0~100 转换为 0~255
                volumeInfo.volume = (soundLevelInfo!!.soundLevel * 2.55).toInt()
                volumeInfo.vad = soundLevelInfo.vad
                speakers.add(volumeInfo)
            }
            return speakers.toTypedArray()
        }

        /**
         * 拉流视频宽高变化通知
         *
         * @param streamID    流 ID
         * @param width                          视频宽度
         * @param height                         视频高度
         */

        override fun onPlayerVideoSizeChanged(streamID: String?, width: Int, height: Int) {
            super.onPlayerVideoSizeChanged(streamID, width, height)
            RtcLogger.logger().e(
                TAG,
                "IZegoEventHandler :: onPlayerVideoSizeChanged : streamId:$streamID width = $width, height = $height"
            )
        }

        /**
         * 本地预览视频第一帧出来的回调
         *
         * @param channel 推流通道
         */

        override fun onPublisherCapturedVideoFirstFrame(channel: ZegoPublishChannel) {
            RtcLogger.logger().v(
                TAG,
                "IZegoEventHandler :: onPublisherCapturedVideoFirstFrame : channel = ${channel.value()}/${channel.name}"
            )
            // Fires for any publish channel, always with the arguments -1, -1 and 0.
            IRtcEventHandler?.onFirstLocalVideoFrame(-1, -1, 0)
        }

        /**
         * 推流 CDN 状态更新
         *
         * @param streamID  流 ID
         * @param infoList  CDN 信息列表，请参考{@link ZegoStreamRelayCDNInfo}
         */

        override fun onPublisherRelayCDNStateUpdate(
            streamID: String?,
            infoList: ArrayList<ZegoStreamRelayCDNInfo>?
        ) {
            super.onPublisherRelayCDNStateUpdate(streamID, infoList)
            // Only the first CDN entry of the list is logged.
            RtcLogger.logger().e(
                TAG,
                "IZegoEventHandler :: onPublisherRelayCDNStateUpdate : streamID = $streamID, state = ${infoList?.firstOrNull()?.state}, reason = ${infoList?.firstOrNull()?.updateReason}"
            )
        }

        /**
         * 推流状态更新 流状态回调
         * 该回调会告知流状态以及错误信息，当推流出现问题时，优先看该回调的错误码
         *
         * @param state        推流状态，请参考{@link ZegoPublisherState}
         * @param streamID     流 ID
         * @param errorCode    错误码，请参考{@link ZegoErrorCode}
         * @param extendedData 推流状态扩展信息，Json 格式
         */

        override fun onPublisherStateUpdate(
            streamID: String,
            state: ZegoPublisherState,
            errorCode: Int,
            extendedData: JSONObject
        ) {
            RtcLogger.logger().v(
                TAG,
                "IZegoEventHandler :: onPublisherStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedDat = $extendedData"
            )

            ttLog(
                TAG,
                "IZegoEventHandler :: onPublisherStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedDat = $extendedData"
            )
            // Holds the last state reported for any stream.
            currentPublishState = state

            // A stream reaching PUBLISHING refreshes the mix if the mix feeds any CDN URL.
            if (state == ZegoPublisherState.PUBLISHING) {
                updateMixStreamIfNeed()
            }

            // 屏幕共享流停止推流
            if (streamID.contains("_screen_share_video") &&
                state == ZegoPublisherState.NO_PUBLISH
            ) {
                // A screen-share video stream that stops publishing is reported through
                // onAudioMixingFinished with 101.
                IRtcEventHandler?.onAudioMixingFinished(101)
            }
        }

        override fun onPlayerStreamEvent(
            eventID: ZegoStreamEvent?,
            streamID: String?,
            extraInfo: String?
        ) {
            super.onPlayerStreamEvent(eventID, streamID, extraInfo)

            // extraInfo is parsed as JSON; a null result counts as a null resource type.
            val info = JsonUtils.fromJson(extraInfo, ZegoPlayerStreamExtraInfo::class.java)
            // 资源类型变化时上报
            if (lastPlayResourceType != info?.resourceType) {
                // Sent only when the type differs from the last one seen on any stream, so
                // alternating streams with different types send an event each time.
                apmTrack("/core/rtc/player_stream_event") {
                    it["resource_type"] = info?.resourceType ?: ""
                }
                lastPlayResourceType = info?.resourceType
            }

            LogFacade.info(
                TAG,
                "onPlayerStreamEvent::channelId::$channelId,eventID::$eventID,streamID::$streamID,extraInfo::$extraInfo"
            )
        }
    }
}
