package com.daltavia.core.rtc.engine.zego

import android.app.Application
import android.os.Build
import android.util.Log
import app.apm.ApmSdk
import app.common.util.isNullish
import app.media.LiveTranscoding
import app.res.ids2.RtcLogger
import app.res.roles.KtvRole
import app.res.roles.RtcRole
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

class ZRTCEngineAdapter(appId: String, appSign: String?, isTestEnv: Boolean,
                        audioBitrate: Int, enableL3: Boolean,
                        scenario: ZegoScenario?, application: Application?,
                        listener: RtcEventListener) : RtcEngineCallback {

    private var audioBitrate: Int
    private var enableL3: Boolean
    private val TAG = "ZRTCEngineAdapter"
    private var mToken = ""
    var currentRole = RtcRole.AUDIENCE.value
    var fleetCurrentRole = RtcRole.AUDIENCE.value
    var currentKtvRole = KtvRole.AUDIENCE_OFF_MIC.value
    private var enableAudioCaptureDevice = true
    private var enableAudio = true
    private var currentPublishState: ZegoPublisherState = ZegoPublisherState.NO_PUBLISH
    private val currentPlayStream = ArrayList<String>()
    private val canvasHashMap = HashMap<Int, ZegoCanvas>()
    private val sourceStreamUrls = ArrayList<String>()
    private val transcodingStreamUrls = ArrayList<String>()
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()
    private val channelCanvasHashMaps = HashMap<String, HashMap<Int, ZegoCanvas>>()
    private val rtcChannels: MutableMap<String, ZRtcChannel> = HashMap()
    private var currentPlayerState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
    private var lastTranscodingUserList: List<LiveTranscoding.TranscodingUser> = ArrayList()
    private var mIsEnableCapture = AtomicBoolean(false)
    private var mCanPCMData = true
    private val loginRoomSet: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    private var zegoMediaPlayer: ZegoMediaPlayer? = null
    private var zegoAudioEffectPlayer: ZegoAudioEffectPlayer? = null
    private var IRtcEventHandler: RtcEventListener? = null
    private var ZRtcEngine: ZegoExpressEngine? = null
    private var zrtcEventHandler: ZRTCEventHandler? = null
    private var isGameMode = false
    private var muteAllPlayStreamAudio = false
    private var mShareScreenMixerTask: ZegoMixerTask? = null
    var userId = 0
    private var channelId: String? = null
    private var fleetChannelId: String? = null
    private var mLiveId: Int? = null
    private var isPkMode = false
    var isKtvMode = false
    private var mIsShareScreenMode = false
    private var lastPlayResourceType: String? = null
    private var mCachedBuffer: ByteBuffer? = null
    private var mPrefix: String? = null
    private var mShareScreenCdnUrl: String? = null
    private var transcoding: LiveTranscoding? = null

    init {
        this.audioBitrate = audioBitrate
        this.enableL3 = enableL3
        try {
            zrtcEventHandler = ZRTCEventHandler()
            this.IRtcEventHandler = listener
            preEngineConfig()
            // Room mode is a static engine setting, so it is applied before createEngine.
            // MULTI_ROOM is what lets loginRoomSet hold more than one room.
            ZegoExpressEngine.setRoomMode(ZegoRoomMode.MULTI_ROOM)
            setLogFile(null as? String, 15 * 1024 * 1024L)
            // A non-numeric appId is passed on as 0 rather than failing here.
            val appIdL: Long = appId.toLongOrNull() ?: 0L
            ZRtcEngine = ZegoExpressEngine.createEngine(appIdL, appSign, isTestEnv, scenario, application, zrtcEventHandler)
            setDefaultConfig()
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
            RtcLogger.getLogger().error(TAG, e, "constructor :: init failed")
            ttLog(TAG, "init error:msg=${e.message}")
            // Any init failure is rethrown, so a constructed adapter always finished createEngine
            // without throwing.
            throw RuntimeException("NEED TO check rtc sdk init fatal error" + Log.getStackTraceString(e))
        }
        RtcLogger.getLogger().v(TAG, "constructor :: zego sdk current version : ${ZegoExpressEngine.getVersion()}")
    }

    private fun addMixStreamTarget(url: String) {
        // A copy is built so transcodingStreamUrls is not changed here; mixStream receives the new
        // list.
        val list = ArrayList<String>(transcodingStreamUrls)
        list.add(url)
        mixStream(list, url, true)
    }

    private fun addPublishTarget(url: String) {
        val streamID = getStreamID(channelId, userId)
        ZRtcEngine?.addPublishCdnUrl(streamID, url) { errorCode ->
            if (errorCode != 0) {
                IRtcEventHandler?.onStreamPublished(url, 1002)
            } else {
                IRtcEventHandler?.onStreamPublished(url, 0)
                // The URL is recorded only when the CDN add succeeds; a failure is reported as
                // 1002 and nothing is stored.
                sourceStreamUrls.add(url)
            }
        }
    }

    private fun getPhoneBrand(): String {
        // A null or empty manufacturer gives "unknown".
        return Build.MANUFACTURER?.run { if (length > 0) toLowerCase(Locale.ROOT) else null } ?: "unknown"
    }

    private fun convertRGB2RGBA(rgb: Int): Int {
        // Shifts R, G and B up one byte and leaves the low alpha byte 0, e.g. 0x112233 becomes
        // 0x11223300. The fields never overlap, so + acts as bitwise or. A red byte of 0x80 or
        // more makes the result negative.
        return (rgb shr 16 and 0xFF shl 24) + (rgb shr 8 and 0xFF shl 16) + (rgb and 0xff shl 8)
    }

    private fun apmTrack(eventName: String, from: String? = null, callback: ((HashMap<String, String>) -> Unit)? = null) {
        ApmSdk.getStorage().track(eventName) { params: HashMap<String, String> ->
            params["from"] = from ?: ""
            params["channel_id"] = channelId ?: ""
            callback?.invoke(params)
        }
    }

    private fun creatZegoMediaPlayer() {
        ttLog(TAG, "creatZegoMediaPlayer:::channelId::$channelId")
        // The player is created once and reused on later calls.
        if (zegoMediaPlayer == null) {
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
            zegoMediaPlayer?.setEventHandler(DaltaviaMediaPlayerEventHandler())
        }
    }

    private fun enableCustomAudioIO(isEnable: Boolean) {
        ZRtcEngine?.startPerformanceMonitor(3000)
        ZRtcEngine?.enableCamera(false)
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        if (isEnable) {
            // AUX takes custom audio, which enableCustomAudioProcess supplies from captured data.
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.CUSTOM, ZegoPublishChannel.AUX)
        } else {
            ZRtcEngine?.setAudioSource(ZegoAudioSourceType.DEFAULT, ZegoPublishChannel.AUX)
        }
        val config = ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY_STEREO)
        config.codecID = ZegoAudioCodecID.LOW3
        // isKtvMode is read when this runs, so during init it is still false and both channels use
        // audioBitrate. KTV mode uses 64 on MAIN and 48 on mono AUX.
        config.bitrate = if (isKtvMode) 64 else audioBitrate // 64Kbps
        config.channel = ZegoAudioChannel.STEREO
        ZRtcEngine?.setAudioConfig(config, ZegoPublishChannel.MAIN)
        val mixConfig = ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY_STEREO)
        mixConfig.codecID = ZegoAudioCodecID.LOW3
        mixConfig.bitrate = if (isKtvMode) 48 else audioBitrate
        mixConfig.channel = ZegoAudioChannel.MONO
        ZRtcEngine?.setAudioConfig(mixConfig, ZegoPublishChannel.AUX)
    }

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
                // Runs for every captured frame once capture processing is on, and copies it to
                // the AUX channel, whose source is CUSTOM. Clearing mCanPCMData stops the AUX feed
                // without turning processing off.
                if (mCanPCMData) {
                    ZRtcEngine?.sendCustomAudioCapturePCMData(data, dataLength, param, ZegoPublishChannel.AUX)
                }
            }
        })
    }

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

    private fun getMixTaskId(channelId: String): String {
        // For channel "123" this gives "CydaNix_123_screen_share_audio" or
        // "123_DaltaVia__screen_share_audio" (a double underscore, because the suffix starts with
        // one).
        return if (!mPrefix.isNullish() && "CydaNix" == mPrefix) {
            "CydaNix_$channelId$TASK_ID_SCREEN_SHARE_MIX"
        } else {
            "$channelId$SPLIT$TASK_ID_SCREEN_SHARE_MIX"
        }
    }

    private fun getPullCdnStreamId(channelId: String): String {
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
            streamId.split(SPLIT).getOrNull(1)?.toIntOrNull() ?: -1
        }
    }

    private fun getChannelIdByStreamId(streamId: String): String {
        return if (!mPrefix.isNullish() && "CydaNix" == mPrefix) {
            // Same layout as getUserIdByStreamId; a missing field gives an empty string.
            streamId.split("_").getOrNull(1) ?: ""
        } else {
            streamId.split(SPLIT).getOrNull(0) ?: ""
        }
    }

    private fun getZegoVolumeByLinearValue(linearValue: Int): Int {
        // Converts a 0-100-style linear level to dB, then maps dB piecewise: 100 gives 0 dB and
        // 100, 200 gives about 6 dB and 150, 50 gives about -6 dB and 79, 10 gives -20 dB and 37,
        // 1 gives -40 dB and 0. The branches meet at 0, -15 and -27 dB, so the curve has no jumps.
        // An input of 0 gives negative infinity and the Int conversion yields Int.MIN_VALUE;
        // negative input gives NaN and 0.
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

    private fun ktvConfig() {
        ZRtcEngine?.callExperimentalAPI("{\"method\": \"liveroom.audio.enable_audio_latency_in_android\",\"params\": {\"status\":1}}")
    }

    private fun isOutOfScreen(screenWidth: Int, screenHeight: Int, x: Int, y: Int, width: Int, height: Int): Boolean {
        // True only when the rectangle has no overlap. Touching an edge counts as out, e.g. x =
        // 720 on a 720-wide screen.
        return x >= screenWidth || y >= screenHeight || x + width <= 0 || y + height <= 0
    }

    private fun isHuaWei(): Boolean {
        val brand = getPhoneBrand()
        return brand.contains("huawei") || brand.contains("oce") || brand.contains("nova") || brand.contains("honor")
    }

    private fun isContainPlayStream(streamID: String): Boolean {
        // Searches the streams of every channel, not one channel.
        return currentPlayStreamMap.values.find { it.contains(streamID) } != null
    }

    private fun logoutAllOldRooms(roomId: String? = null) {
        if (loginRoomSet.isNotEmpty()) {
            if (roomId != null) {
                loginRoomSet.remove(roomId)
            }
            // The kept roomId is dropped from the set before the loop so it is not logged out, but
            // the set is cleared afterwards, so it is no longer tracked either.
            for (oldRoomId in loginRoomSet) {
                ttLog(TAG, "logoutOldRooms::oldRoomId::$oldRoomId::Exception::" + Log.getStackTraceString(Exception()))
                ZRtcEngine?.logoutRoom(oldRoomId) { errorCode, _ ->
                    RtcLogger.getLogger().i(TAG, "logoutAllOldRooms::logoutRoom::code:$errorCode")
                }
            }
            loginRoomSet.clear()
        }
    }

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
    }
}
