package com.daltavia.core.rtc.engine.zego

import android.graphics.Rect
import android.text.TextUtils
import app.common.util.isNullish
import app.log6.LogFacade
import app.media.ChannelInfoRegistry
import app.media.RtcStatsReader
import app.media.VideoCanvas
import app.res.ids2.RtcLogger
import app.res.stubs.RtcEngineCallback
import app.res.stubs.VideoFrame
import app.res.types.RtcRole
import app.res.types.VideoPixelFormat
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoDataRecordType
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoMixerTask
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import im.zego.zegoexpress.entity.ZegoScreenCaptureConfig
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import im.zego.zegoexpress.entity.ZegoWatermark
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class ZRTCEngineAdapter : RtcEngineCallback {

    private val TAG: String = ""

    private var ZRtcEngine: ZegoExpressEngine? = null
    private var currentPlayerState: ZegoMediaPlayerState = ZegoMediaPlayerState.NO_PLAY
    private var mIsEnableCapture = AtomicBoolean(false)
    private var mCachedBuffer: ByteBuffer? = null

    private var zegoMediaPlayer: ZegoMediaPlayer? = null

    private var channelId: String? = null

    private var userId: Int = 0

    private var mCanPCMData = false

    private var mIsShareScreenMode: Boolean = false
    private var mShareScreenCdnUrl: String? = null
    private var mShareScreenMixerTask: ZegoMixerTask? = null

    private val channelCanvasHashMaps = HashMap<String?, HashMap<Int, ZegoCanvas>>()

    override fun setupRemoteVideo(remote: VideoCanvas): Int {
        // A channel must come from either the adapter or the canvas. When the canvas has none, the
        // adapter's channel is written back into remote.
        if (TextUtils.isEmpty(this.channelId) && TextUtils.isEmpty(remote.channelId)) {
            RtcLogger.logger().e(TAG, "setupRemoteVideo :: room not logined")
            return -1
        } else {
            if (TextUtils.isEmpty(remote.channelId)) {
                remote.channelId = this.channelId
            }

            val canvas = ZegoCanvas(remote.view)
            canvas.viewMode = viewModeTrans(remote.renderMode)
            var canvasMap = channelCanvasHashMaps[remote.channelId]
            if (canvasMap == null) {
                canvasMap = HashMap()
                channelCanvasHashMaps[remote.channelId] = canvasMap
                RtcLogger.logger().v(TAG, "setupRemoteVideo :: save canvas, uid = ${remote.uid}")
            }

            // A later call for the same uid in the same channel replaces the stored canvas.
            canvasMap[remote.uid] = canvas

            val streamID = this.getStreamID(remote.channelId, remote.uid)
            // Playback starts now only if the stream is already known; otherwise the stored canvas
            // waits for it.
            if (isContainPlayStream(streamID)) {
                RtcLogger.logger().v(TAG, "setupRemoteVideo :: startPlayingStream : streamId = $streamID, channelId = ${remote.channelId}, canvas = $canvas")
                remote.channelId?.let { startPlayingStream(streamID, canvas, it) }
            }
        }
        return 0
    }

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        RtcLogger.logger().v(TAG, "startAudioMixing :: filePath = $filePath, loopback = $loopback, replace = $replace, cycle = $cycle")
        ttLog(TAG, "startAudioMixing:::channelId::" + channelId + ",filePath = $filePath, loopback = $loopback, replace = $replace, cycle = $cycle")
        this.creatZegoMediaPlayer()
        // A player that is still active is stopped first; NO_PLAY and PLAY_ENDED need no stop.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            // These !! calls rely on creatZegoMediaPlayer having set zegoMediaPlayer; if it is
            // still null they throw NullPointerException.
            zegoMediaPlayer!!.stop()
        }

        // With loopback the audio is played locally only and is not mixed into the published
        // stream.
        zegoMediaPlayer!!.enableAux(!loopback)
        // Only cycle == -1 repeats forever; any other value plays the file once.
        zegoMediaPlayer!!.enableRepeat(cycle == -1)
        zegoMediaPlayer!!.loadResource(filePath, null)
        zegoMediaPlayer!!.start()
        return 0
    }

    override fun startAudioRecording(filePath: String?, quality: Int): Int {
        ttLog(TAG, "startAudioRecording:::channelId::" + channelId +",filePath = $filePath, quality = $quality")
        val recordConfig = ZegoDataRecordConfig()
        recordConfig.filePath = filePath
        // Only audio captured on MAIN is recorded, and quality is not used.
        recordConfig.recordType = ZegoDataRecordType.ONLY_AUDIO
        ZRtcEngine?.startRecordingCapturedData(recordConfig, ZegoPublishChannel.MAIN)
        return 0
    }

    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelInfoRegistry?): Int {
        return -1
    }

    override fun startDumpVideoReceiveTrack(uid: Int): Int {
        return -1
    }

    /**
     * Only PRESENT and MIC_SPEAKER publish. The fleet stream always uses AUX and the
     * fleetChannelId room.
     */
    fun startOrStopPublishStreamByFleetRole(role: Int) {
        if (role == RtcRole.PRESENT.value || role == RtcRole.MIC_SPEAKER.value) {
            val publisherConfig = ZegoPublisherConfig()
            publisherConfig.roomID = this.fleetChannelId
            val streamID = getStreamID(this.fleetChannelId, this.userId)
            ZRtcEngine?.startPublishingStream(streamID, publisherConfig, ZegoPublishChannel.AUX)
            RtcLogger.logger().v(TAG, "startOrStopPublishStreamByFleetRole :: start publishing : streamId = $streamID, roomId = ${this.fleetChannelId}")
            ttLog(TAG, "startOrStopPublishStreamByFleetRole::startPublishingStream::role:"+ role+",streamId:"+streamID+",roomId:"+this.channelId)
        } else {
            RtcLogger.logger().v(TAG, "startOrStopPublishStreamByFleetRole :: stop publishing")
            ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
            ttLog(TAG, "startOrStopPublishStreamByFleetRole::stopPublishingStream::role:"+ role+",roomId:"+this.fleetChannelId)
        }
    }

    private var fleetChannelId: String? = null

    fun startOrStopPublishStreamByRole(role: Int) {
        if (role == RtcRole.PRESENT.value || role == RtcRole.MIC_SPEAKER.value) {
            val publisherConfig = ZegoPublisherConfig()
            publisherConfig.roomID = this.channelId
            // In share mode, MAIN keeps the _screen_share_audio id so a role change does not
            // replace the audio stream started by startScreenCapture.
            val streamID = if (mIsShareScreenMode) {
                "${getStreamID(this.channelId, this.userId)}_screen_share_audio"
            } else {
                getStreamID(this.channelId, this.userId)
            }

            ZRtcEngine?.startPublishingStream(streamID, publisherConfig, ZegoPublishChannel.MAIN)
            RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: start publishing : streamId = $streamID, roomId = ${this.channelId}")
            ttLog(TAG, "startOrStopPublishStreamByRole::startPublishingStream::role:"+ role+",streamId:"+streamID+",roomId:"+this.channelId)
        } else {
            RtcLogger.logger().v(TAG, "startOrStopPublishStreamByRole :: stop publishing")
            // Without a fleet channel every channel is stopped. With one, only MAIN is stopped so
            // the fleet stream on AUX keeps publishing.
            if(isNullish(fleetChannelId)){
                ZRtcEngine?.stopPublishingStream()
            }else{
                ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
            }

            ttLog(TAG, "startOrStopPublishStreamByRole::stopPublishingStream::role:"+ role+",roomId:"+this.channelId)
        }
    }

    override fun startPreview(): Int {
        ZRtcEngine?.startPreview()
        return -1
    }

    /**
     * Order matters here: the share flag is set before the audio scene is chosen, video goes out
     * on AUX, and MAIN is stopped and then republished under the _screen_share_audio id before the
     * mixer starts on the video stream.
     */
    override fun startScreenCapture(captureVideo: Boolean, captureAudio: Boolean, mShareScreenCdnUrl: String?) {
        LogFacade.info(TAG, "startScreenCapture :: cndurl $mShareScreenCdnUrl")
        ttLog(TAG, "startScreenCapture :: ")
        mIsShareScreenMode = true
        setAudioDeviceModeWithScene()
        this.mShareScreenCdnUrl = mShareScreenCdnUrl
        val config = ZegoScreenCaptureConfig()
        config.captureVideo = captureVideo
        config.captureAudio = captureAudio
        ZRtcEngine?.startScreenCapture(config)
        // PCM data is turned off while sharing and turned back on only in stopScreenCapture.
        mCanPCMData = false

        // 录屏组件单独推：
        val publisherConfig = ZegoPublisherConfig()
        // Both publishers force synchronous network time, so the AUX video and MAIN audio reach
        // the mixer on the same time base.
        publisherConfig.forceSynchronousNetworkTime = 1
        publisherConfig.roomID = this.channelId
        ZRtcEngine?.enableCamera(true, ZegoPublishChannel.AUX)// 开启辅流的camera模块，才会启用录屏

        resumeScreenCapture()

        val streamID = "${getStreamID(this.channelId, this.userId)}_screen_share_video"//视频流发到aux通道
        ZRtcEngine?.startPublishingStream(streamID, publisherConfig, ZegoPublishChannel.AUX)

        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)

        // 音频流发到MAIN通道
        val publisherConfig1 = ZegoPublisherConfig()
        publisherConfig1.forceSynchronousNetworkTime = 1
        publisherConfig1.roomID = this.channelId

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

    override fun stopDumpVideoReceiveTrack(): Int {
        return -1
    }

    override fun stopPreview(): Int {
        ZRtcEngine?.stopPreview()
        return -1
    }

    override fun stopPullShareScreenCdn(cdnUrl: String) {
        ZRtcEngine?.stopPlayingStream(getPullCdnStreamId(this.channelId))
    }

    /**
     * Both channels are stopped before resumePublishStreamByRole, so the role-based stream comes
     * back under its plain id without the screen-share suffix.
     */
    override fun stopScreenCapture() {
        ttLog(TAG, "stopScreenCapture :: ")
        mIsShareScreenMode = false
        setAudioDeviceModeWithScene()
        ZRtcEngine?.enableCamera(false, ZegoPublishChannel.AUX)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.AUX)
        ZRtcEngine?.stopPublishingStream(ZegoPublishChannel.MAIN)
        resumePublishStreamByRole()

        ZRtcEngine?.stopScreenCapture()
        mCanPCMData = true

        enableCustomAudioIO(true)
        setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3.value())

        // 停止混流
        mShareScreenMixerTask?.let {
            ZRtcEngine?.stopMixerTask(it) { errorCode -> handleStopScreenCaptureResult(this, errorCode) }
            // The task reference is cleared at once, and the stop result arrives later through the
            // callback.
            mShareScreenMixerTask = null
        }
    }

    override fun switchCamera(isFront: Boolean): Int {
        ZRtcEngine?.useFrontCamera(isFront)
        return 0
    }

    override fun switchChannel(token: String?, channelName: String?): Int {
        return -1
    }

    override fun switchMusicType(pathToSwitch: String?, position: Int): Int {
        ttLog(TAG, "switchMusicType:::channelId::" + channelId + ",pathToSwitch = $pathToSwitch, position = $position")
        this.creatZegoMediaPlayer()
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY && currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED) {
            zegoMediaPlayer!!.stop()
        }

        // Aux and repeat settings from the last startAudioMixing stay in effect; only the resource
        // and start position change.
        zegoMediaPlayer!!.loadResourceWithPosition(pathToSwitch, position, null)
        zegoMediaPlayer!!.start()
        return 0
    }

    override fun updateChannelMediaRelay(channelMediaRelayConfiguration: ChannelInfoRegistry?): Int {
        return -1
    }

    override fun uploadRtcLog(callback: (Int) -> Unit) {
        ZRtcEngine?.uploadLog { errorCode -> handleUploadRtcLogResult(this, callback, errorCode) }
    }


    override fun addVideoWatermark(watermark: RtcStatsReader?): Int {
        if (watermark == null) {
            return -1
        }
        var label = watermark.label ?: return -1
        // replace() rewrites every "/assets/" in the label, not only the prefix, and the caller's
        // watermark gets the rewritten label too.
        if (label.startsWith("/assets/")) {
            label = label.replace("/assets/", "asset://")
            watermark.label = label
        }
        // The rect is left = height, top = level, right = height + width, bottom = level + index;
        // height 10, level 20, width 100, index 50 gives Rect(10, 20, 110, 70).
        val zegoWatermark = ZegoWatermark(label, Rect(watermark.height, watermark.level, watermark.height + watermark.width, watermark.level + watermark.index))
        ZRtcEngine?.setPublishWatermark(zegoWatermark, false)
        return 0
    }

    /**
     * Frames are dropped and false is returned until mIsEnableCapture is set, so callers must
     * check the result instead of assuming delivery.
     */
    override fun pushVideoFrame(frame: VideoFrame): Boolean {
        if (!mIsEnableCapture.get()) {
            RtcLogger.logger().v(TAG, "pushVideoFrame :: push not start yet")
            return false
        }

        val length = frame.bytes.size
        // The direct buffer is reused while the frame size stays the same and is reallocated only
        // when it changes; a 1280x720 NV21 frame is 1280*720*3/2 = 1382400 bytes each time.
        if (mCachedBuffer == null || mCachedBuffer!!.capacity() != length) {
            mCachedBuffer = ByteBuffer.allocateDirect(length)
        }

        // clear() resets the position to 0 so put() writes the whole frame from the start; the
        // byte count is passed separately as length.
        mCachedBuffer?.clear()
        mCachedBuffer?.put(frame.bytes)

        val param = ZegoVideoFrameParam()
        param.width = frame.width
        param.height = frame.height
        // For NV21 the Y plane and the interleaved VU plane both have a row stride equal to the
        // width.
        param.strides[0] = param.width
        param.strides[1] = param.width

        param.format = if (frame.format == VideoPixelFormat.NV21) {
            ZegoVideoFrameFormat.NV21
        } else {
            ZegoVideoFrameFormat.ARGB32
        }

        param.rotation = frame.rotation
        ZRtcEngine?.sendCustomVideoCaptureRawData(mCachedBuffer, length, param, frame.timestamp)
        RtcLogger.logger().v(TAG, "pushVideoFrame :: frame = $frame")
        return true
    }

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
     * sampleRate is ignored, so this behaves exactly like the two-argument overload.
     */
    override fun startAudioRecording(filePath: String?, sampleRate: Int, quality: Int): Int {
        return startAudioRecording(filePath, quality)
    }
}
