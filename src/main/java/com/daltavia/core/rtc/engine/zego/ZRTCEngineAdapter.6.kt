package com.daltavia.core.rtc.engine.zego

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.SurfaceView
import android.view.TextureView
import app.common3.AppGlobals
import app.log6.LogFacade
import rtclog.RtcLogger
import app.res.stubs.RtcEngineCallback
import app.res.stubs.RtcEventListener
import rtctype.RtcProvider
import app.media.AudioSpectrumInfo
import rtcmodel.UserInfo
import observer.AudioFrameObserver
import observer.MetadataObserver
import app.util9.AssetCopier
import textutil.isNullish
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoAudioChannel
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * 即构音视频引擎的适配类
 */
class ZRTCEngineAdapter internal constructor() : RtcEngineCallback {
    private val TAG = "RtcEngine_" + BuildConfig.PLATFORM_NAME
    private var userId = 0
    private var channelId: String? = null
    private var fleetChannelId: String? = null
    private var isKtvMode = false
    private var isPkMode = false
    private var isGameMode = false
    private var mLiveId: Int? = null
    private var mIsShareScreenMode = false
    private var mPrefix: String? = null
    override fun getFleetChannelId(): String? {
        return fleetChannelId
    }

    private var enableAudio = false
    private var enableL3 = false
    private var audioBitrate = 0

    /**
     * 记录已经 loginRoom 的 roomId
     */
    private val loginRoomSet: MutableSet<String> = HashSet()

    /**
     * zego 引擎
     */
    private var ZRtcEngine: ZegoExpressEngine? = null

    /**
     * event handler
     */
    private var zrtcEventHandler: ZRTCEventHandler? = null

    /**
     * 当前主播房间的推流地址
     */
    private val sourceStreamUrls = ArrayList<String>()

    /**
     * 当前主播房间的混流地址
     */
    private val transcodingStreamUrls = ArrayList<String>()

    /**
     * 当前是否处于 AUDIO 静音模式
     */
    private var muteAllPlayStreamAudio = false
    private var currentRole = 0
    private var fleetCurrentRole = 0
    private var mToken: String? = null

    @SuppressLint("StaticFieldLeak")
    private var zegoMediaPlayer: ZegoMediaPlayer? = null

    @SuppressLint("StaticFieldLeak")
    private var zegoAudioEffectPlayer: ZegoAudioEffectPlayer? = null
    fun getRtcType(): RtcProvider = RtcProvider.ZEGO

    fun getSdkVersion(): String {
        return ZegoExpressEngine.getVersion()
    }

    fun getCameraMaxZoomFactor(): Float {
        // Returns 0 when there is no engine.
        return ZRtcEngine?.cameraMaxZoomFactor ?: 0.0f
    }

    /**
     * These query methods are not supported by this engine and always return a fixed -1, false or
     * empty value.
     */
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

    override fun joinChannel(
        token: String?,
        channelName: String,
        optionalInfo: String?,
        optionalUid: Int,
        liveId: Int?,
        prefix: String?,
        cb: (Int?, Any?) -> Unit,
    ): Int {
        ttLog(TAG, "joinChannel::channelId::" + channelName + "，userId:" + optionalUid)
        // Joining the channel that is already current is refused with -1, and nothing is logged
        // out or re-published.
        if (!TextUtils.isEmpty(channelId) && channelId == channelName) {
            ttLog(TAG,"joinChannel::channelId::" + channelName + "，userId:" + optionalUid + "，already join channel " + channelId)
            return -1
        }
        /**
         * 如果重复进入房间，先登出之前的房间
         */
        logoutAllOldRooms(channelName)
        // With no main channel yet, a fleet room under a different name is logged out and cleared
        // before the new login. The callback result is ignored.
        if (TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(fleetChannelId) && channelName != fleetChannelId) {
            ZRtcEngine?.logoutRoom(fleetChannelId) { errorCode: Int, _: JSONObject? ->
            }
            fleetChannelId = null
        }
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
        // The room is recorded as soon as loginRoom is called, without waiting for its callback. A
        // failed login is still logged out by the next logoutAllOldRooms.
        loginRoomSet.add(channelName)
        ZRtcEngine?.useFrontCamera(true)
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

    override fun joinFleetChannel(
        fleetChannelId: String,
        userId: Int,
        mPrefix: String?,
        cb: (Int?, Any?) -> Unit,
    ): Int {
        LogFacade.info(TAG,"joinFleetChannel::channelId::" + fleetChannelId + "，userId:" + userId)
        ttLog(TAG,"joinFleetChannel::channelId::" + fleetChannelId + "，userId:" + userId)
        // The fleet room is not added to loginRoomSet. Only leaveFleetChannel or the check in
        // joinChannel logs it out.
        this.fleetChannelId = fleetChannelId
        this.mPrefix = mPrefix
        this.userId = userId
        val roomConfig = ZegoRoomConfig()
        // The fleet room reuses the token from the last joinChannel. It is null if joinChannel was
        // never called.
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
        ttLog(TAG,"leaveChannel::channelId::$channelId")
        RtcLogger.logger().v(TAG, "leaveChannel :: logoutRoom::audio_bitrate:" + ZRtcEngine?.audioConfig?.bitrate)
        RtcLogger.logger().v(TAG, "leaveChannel :: logoutRoom")
        apmTrack("/core/rtc/logout_room")
        // Order of teardown: the camera and preview are turned off, aux and SEI are reset, and
        // screen capture is stopped, all before any room is logged out.
        normalConfig()
        resetAuxVideoAndAudio()
        // 停止共享屏幕推流
        if (mIsShareScreenMode) {
            stopScreenCapture()
        }
        // No room is excluded here, so every tracked main room is logged out. The fleet room is
        // not.
        logoutAllOldRooms()

        /**
         * 重置零散参数
         */
        resetZegoParams()
        isPkMode = false
        isGameMode = false
        isKtvMode = false
        mIsShareScreenMode = false
        setAudioDeviceModeWithScene()
        return 0
    }

    override fun leaveFleetChannel(): Int {
        ttLog(TAG,"leaveFleetChannel::channelId::$fleetChannelId")
        // With no fleet room this is a no-op that still returns 0.
        if (fleetChannelId.isNullOrEmpty()) {
            return 0
        }
        RtcLogger.logger().v(TAG, "leaveFleetChannel :: logoutRoom")
        apmTrack("/core/rtc/logout_room")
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
        // innerChannel must be a ZRtcChannel, otherwise this throws ClassCastException.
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
        // Mapping from profile to channel and bitrate: 1 gives mono 18, 0 and 2 give mono 64, 3
        // gives stereo 80, 4 gives mono 96, and 5 gives stereo 128. scenario is not used.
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
                // An unknown profile returns -1 and leaves the current audio config unchanged.
                return -1
            }
        }
        zegoAudioConfig.bitrate = bitrate
        zegoAudioConfig.channel = zegoAudioChannel
        zegoAudioConfig.codecID = ZegoAudioCodecID.LOW3
        ZRtcEngine?.setAudioConfig(zegoAudioConfig)
        return 0
    }

    fun setAudioBitrate(audioBitrate: Int) {
        this.audioBitrate = audioBitrate
    }

    override fun renewToken(token: String): Int {
        ttLog(TAG,"renewToken::channelId::$channelId")
        // Only the main room's token is renewed. The fleet room keeps the token it logged in with.
        ZRtcEngine?.renewToken(channelId, token)
        return 1
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        // Returns false when there is no engine.
        return ZRtcEngine?.audioRouteType == ZegoAudioRoute.SPEAKER
    }

    /**
     * 对加入直播间的所有远端用户停止接收音频流。
     * @param muted       设置是否接收所有远端音频流。 true 不接收，false 接收。
     *
     */
    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        ttLog(TAG,"muteAllRemoteAudioStreams::muted:$muted::channelId::$channelId")
        // The mute state is stored even while audio is disabled. In that case the engine is not
        // called.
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
        // Without an engine nothing is muted, but 0 is still returned.
        if (ZRtcEngine != null) {
            ttLog(TAG,"muteLocalAudioStream::muted:$muted::channelId::$channelId")
            ZRtcEngine!!.muteMicrophone(muted)
            // In KTV mode, AUX stream audio is muted or unmuted together with the microphone.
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

    /**
     * 关闭语音功能。
     */
    fun disableAudio(): Int {
        enableAudio = false
        ZRtcEngine?.enableAudio(false)
        return 0
    }

    /**
     * 开启语音引擎，开启语音功能。
     */
    override fun enableAudio(): Int {
        enableAudio = true
        ZRtcEngine?.enableAudio(true)
        return 0
    }

    fun enableVideo(): Int {
        return 0
    }

    fun disableVideo(): Int {
        return 0
    }

    fun disableLocalVideo(): Int {
        ZRtcEngine?.enableCamera(false)
        return 0
    }

    fun getErrorDesc(errno: Int): String = ""

    private fun logoutAllOldRooms(excludeRoomId: String? = null) {
        RtcLogger.logger().v(TAG, "logoutAllOldRooms :: excludeRoomId = $excludeRoomId")
        // Iterates over a copy, then clears the set and re-adds only the excluded room. Afterwards
        // the set holds at most that one room. The fleet room is never in this set, so it is not
        // logged out here.
        val logoutRoomSet: MutableSet<String> = HashSet(loginRoomSet)
        var isExcluded = false
        for (roomId in logoutRoomSet) {
            // An empty or null excludeRoomId matches nothing, so every tracked room is logged out.
            if (!TextUtils.isEmpty(excludeRoomId) && excludeRoomId == roomId) {
                isExcluded = true
                continue
            }
            ZRtcEngine?.logoutRoom(roomId)
        }
        loginRoomSet.clear()
        if (isExcluded) {
            loginRoomSet.add(excludeRoomId!!)
        }
    }

    /**
     * 开始视频通话时，根据角色来判断是否推流
     *
     * @param role 角色
     */
    fun startOrStopPublishStreamByRole(role: Int) {
        // IS_CONSUMER is updated before any early return, so it reflects the role even when
        // nothing is published.
        FloatWindow.IS_CONSUMER = role == Role.LISTENER
        ttLog(TAG,"startOrStopPublishStreamByRole::role:$role")
        RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: isPkMode = $isPkMode, isGameMode = $isGameMode")
        if (role == Role.SPEAKER) {
            // In PK, game or KTV mode a speaker does not start the MAIN stream here. SEI mode and
            // the camera are also left untouched.
            if (isPkMode || isGameMode || isKtvMode) {
                return
            }
            enableSEIMode(true, "Media Side Info")
            // 将 userId 转为唯一的 streamID
            val streamID = getStreamID(channelId, userId)
            RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: startPublishStream : streamID = $streamID")
            ZRtcEngine?.startPublishingStream(streamID, ZegoPublishChannel.MAIN)
            enableCamera(true)
        } else {
            enableSEIMode(false, "")
            // Publishing stops only when a main channel is set.
            if (!TextUtils.isEmpty(channelId)) {
                val streamID = getStreamID(channelId, userId)
                RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: stopPublishStream : streamID = $streamID")
                // In KTV mode a non-speaker keeps the MAIN stream and only unmutes the microphone
                // instead of stopping publishing.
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

    override fun stopPush() {
        ttLog(TAG,"stopPush")
    }

    /**
     *功能停止或恢复发布本地视频流
     * @param enabled 是否发布本地视频流：
     * true：发布本地视频流。
     * false：不发布本地视频流。
     */
    fun enableLocalVideo(enabled: Boolean): Int {
        enableCamera(enabled)
        return 0
    }

    override fun resumeScreenCapture() {
        resetAuxVideoAndAudio()
    }

    /**
     * 重置主要参数
     */
    private fun resetAuxVideoAndAudio() {
        RtcLogger.logger().v(TAG, "resetAuxVideoAndAudio")
        // The aux and SEI reset runs only when an engine exists.
        ZRtcEngine?.let {
            enableAux(false)
            enableSEIMode(false, "")
            it.enableAuxMixedToOutPublishChannel(false)
        }
    }

    /**
     * 常规模式
     */
    private fun normalConfig() {
        // Back to 360P video with the camera and preview off.
        ZRtcEngine?.setVideoConfig(ZegoVideoConfig.createConfig(VideoPreset.PRESET_360P))
        enableCamera(false)
    }

    fun startOrStopPublishStreamByFleetRole(fleetRole: Int) {
        // The fleet role is stored first so joinFleetChannel can re-apply it on the next login.
        fleetCurrentRole = fleetRole
        if (fleetRole == Role.LISTENER) {
            ttLog(TAG, "debugTest muteLocalAudioStream::muted:$fleetRole::channelId ZegoPublishChannel.MAIN")
            ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
            ZRtcEngine?.muteMicrophone(true)
        } else {
            // Fleet audio goes out on the AUX channel, keeping MAIN for the main room. The stream
            // ID is built from fleetChannelId, not channelId.
            ZRtcEngine?.startPublishingStream(getStreamID(fleetChannelId, userId), ZegoPublishChannel.AUX)
            ZRtcEngine?.muteMicrophone(false)
        }
    }

    private fun removePublishTarget(rtmpUrl: String) {
        val publisherConfig = ZegoPublisherConfig()
        ZegoExpressEngine.getEngine().stopPublishingStream(publisherConfig)
        val mixerTask = ZegoMixerTask()
        ZegoExpressEngine.getEngine().stopMixerTask(mixerTask)
    }

    override fun removePublishStreamUrl(url: String): Int {
        val isTranscodingStreamUrl = transcodingStreamUrls.contains(url)
        val isSourceStreamUrl = sourceStreamUrls.contains(url)
        // The URL must be in one of the two lists, or -1 is returned. A URL in both lists is
        // treated as a transcoding target.
        if (!TextUtils.isEmpty(url) && (isTranscodingStreamUrl || isSourceStreamUrl)) {
            if (isTranscodingStreamUrl) {
                removeMixStreamTarget(url)
            } else {
                removePublishTarget(url)
            }
            return 0
        }
        return -1
    }

    fun removeHandler(handler: RtcEventListener?) {}

    fun removeInjectStreamUrl(url: String?): Int {
        return -1
    }

    private fun removeMixStreamTarget(rtmpUrl: String) {
        val mixerTask = ZegoMixerTask()
        ZegoExpressEngine.getEngine().stopMixerTask(mixerTask)
    }

    override fun setUserMediaInfo(rtcChannelName: String, optionalGameInfo: Any, isSing: Boolean) {
        val pkTest = JSONObject()
        var pkInfo = ""
        try {
            pkTest.put("channelName", rtcChannelName)
            pkTest.put("optionalInfo", optionalGameInfo.toString())
            pkTest.put("isK", isSing)
            pkInfo = pkTest.toString()
            // Media info longer than 256 characters is cut to its first 256.
            if (pkInfo.length > 256) {
                pkInfo = pkInfo.substring(0, 256)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        // If building the JSON fails, an empty string is still sent as extra info.
        ZRtcEngine?.setExtraInfo(pkInfo)
    }

    fun enableAux(enable: Boolean) {
        RtcLogger.logger().v(TAG, "enableAux: enable = $enable")
        ZRtcEngine?.enableAux(enable)
    }

    override fun setVideoSize(width: Int, height: Int): Boolean {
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

    override fun sendStreamMessage(cmdID: Int, data: ByteArray?): Int {
        // cmdID is not used. The bytes are sent as SEI on the published stream.
        ZRtcEngine?.sendSEI(data)
        return 0
    }

    /**
     * 创建媒体播放器
     */
    private fun creatZegoMediaPlayer() {
        if (zegoMediaPlayer == null) {
            zegoMediaPlayer = ZRtcEngine?.createMediaPlayer()
        }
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
        filePath: String,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean,
    ): Int {
        // The effect player is created once and reused. Without an engine it stays null, and the
        // start call below throws.
        if (zegoAudioEffectPlayer == null) {
            zegoAudioEffectPlayer = ZRtcEngine?.createAudioEffectPlayer()
        }
        val config = ZegoAudioEffectPlayConfig()
        config.isPublishOut = publish
        // playCount counts total plays. loopCount 0 plays once, and loopCount 2 plays three times.
        config.playCount = loopCount + 1
        // For example, "/assets/sfx/a.mp3" becomes asset name "sfx/a.mp3". It is copied out by
        // AssetCopier, and the returned path is played.
        val path: String = if (filePath.startsWith("/assets/")) {
            val context: Context = AppGlobals.getAppContext()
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
        // The media player is created lazily. Without an engine it stays null, and the call below
        // throws.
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
    fun setAudioMixingPosition(pos: Int): Int {
        creatZegoMediaPlayer()
        // pos is in milliseconds and is widened to Long for seekTo.
        zegoMediaPlayer!!.seekTo(pos.toLong(), zrtcEventHandler)
        return 0
    }

    /**
     * 获取当前混音文件播放的时间。
     *
     * @return 当前播放的时间，单位 ms；未开启音频时返回 0。
     */
    override fun getAudioMixingCurrentPosition(): Int {
        ttLog(TAG, "getAudioMixingCurrentPosition:::channelId::$channelId")
        // While audio is disabled this returns 0 without touching the media player.
        return if (!enableAudio) {
            0
        } else {
            creatZegoMediaPlayer()
            zegoMediaPlayer?.currentDuration?.toInt()?:0
        }
    }

    /**
     * 播放混音音乐文件。
     *
     * @param filePath  要混音的音频文件路径
     * @param loopback  是否循环播放
     * @param cycle     循环次数
     * @return 播放返回
     */
    override fun startAudioMixing(filePath: String, loopback: Boolean, cycle: Int): Int {
        ttLog(TAG, "startAudioMixing:filePath:$filePath:loopback:$loopback:cycle:$cycle:channelId::$channelId")
        // The publish state for the current role is re-applied before the music is loaded.
        startOrStopPublishStreamByRole(currentRole)
        creatZegoMediaPlayer()
        val config = ZegoPlayerConfig()
        zegoMediaPlayer?.loadResourceWithConfig(filePath, config, false, zrtcEventHandler)
        zegoMediaPlayer?.enableRepeat(loopback)
        // repeatCount is set even when loopback is false.
        zegoMediaPlayer?.repeatCount = cycle
        configAudioEffectPlayer()
        return 0
    }

    /**
     * 关闭所有音效。停止所有播放的音效文件。
     *
     * @return 播放返回
     */
    override fun stopAllEffects(): Int {
        // This requires playEffect to have created the effect player first. Otherwise this throws
        // NullPointerException.
        zegoAudioEffectPlayer!!.stopAll()
        return 0
    }

    /**
     * Example with channelId "100" and userId 7: prefix "CydaNix" gives "CydaNix_100_7", and any
     * other prefix gives "100_DaltaVia_7". A null channelId becomes the text "null".
     */
    fun getStreamID(channelId: String?, userId: Int): String {
        return if (!isNullish(mPrefix) && "CydaNix" == mPrefix) {
            "CydaNix_" + channelId + "_" + userId
        } else {
            channelId + "_DaltaVia_" + userId
        }
    }
}
