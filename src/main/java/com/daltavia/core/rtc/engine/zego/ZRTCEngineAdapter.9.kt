package com.daltavia.core.rtc.engine.zego

import android.app.Application
import com.daltavia.core.rtc.engine.zego.bean.ZegoPlayerStreamExtraInfo
import app.media.AudioVolumeInfo
import rtclog.RtcLogger
import app.res.stubs.RtcEngineCallback
import app.res.stubs.RtcEventListener
import app.log6.LogFacade
import app.util7.JsonUtils
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamEvent
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

class ZRTCEngineAdapter(
    appId: String,
    appSign: String,
    isDebug: Boolean,
    maxUserCount: Int = 64,
    enableMultiRoom: Boolean = false,
    scenario: ZegoScenario,
    application: Application,
    eventHandler: RtcEventListener?,
) : RtcEngineCallback {

    companion object

    // 频道 ID
    var channelId: String? = null
        private set
    // UID
    var userId = 0
        private set
    // 自定义 Handler
    var IRtcEventHandler: RtcEventListener? = null

    private var zegoMediaPlayer: ZegoMediaPlayer? = null
    /**
     * Null until the first onMediaPlayerStateUpdate arrives.
     */
    private var currentPlayerState: ZegoMediaPlayerState? = null

    private val TAG = ZRTCEngineAdapter::class.java.simpleName
    private var currentPublishState: ZegoPublisherState? = null
    /**
     * Cached channels by channel ID; getRtcChannelWithCheck evicts entries that are not
     * initialized.
     */
    private val rtcChannels = mutableMapOf<String, ZRtcChannel>()

    private var lastPlayResourceType: String? = null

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
        // Every zegoMediaPlayer access below uses !!, so the player must be non-null once this
        // call returns.
        creatZegoMediaPlayer()
        // A null state (no callback received yet) also counts as active, so stop is called on the
        // first use too.
        if (currentPlayerState != ZegoMediaPlayerState.NO_PLAY &&
            currentPlayerState != ZegoMediaPlayerState.PLAY_ENDED
        ) {
            zegoMediaPlayer!!.stop()
        }

        // 设置混音外放
        zegoMediaPlayer!!.enableAux(!loopback)
        // Only -1 turns on endless repeat; any other cycle value plays the file once, and the
        // count itself is not used.
        zegoMediaPlayer!!.enableRepeat(cycle == -1)
        zegoMediaPlayer!!.loadResourceWithPosition(filePath, startPos.toLong(), null)
        zegoMediaPlayer!!.start()
        // Returns 0 whatever the load or start outcome, so callers cannot detect failure from this
        // value.
        return 0
    }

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
            RtcLogger.logger.v(
                TAG,
                "DaltaviaMediaPlayerEventHandler :: onMediaPlayerStateUpdate : state = $state, errorCode = $errorCode"
            )

            // Stored before the mapping below because startAudioMixing reads it to decide whether
            // the player must be stopped first.
            currentPlayerState = state
            // 转换为混音状态码与原因码，播放中和暂停时原因码沿用 errorCode
            var reason = errorCode
            val daltaviaState: Int
            // PLAYING maps to 710 and PAUSING to 711, both keeping the SDK errorCode as the
            // reason. Every other state maps to 713, with reason 723 for PLAY_ENDED and 724 for
            // anything else, so NO_PLAY with errorCode 0 is reported as (713, 724).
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

    inner class ZRTCEventHandler : IZegoEventHandler(), IZegoMediaPlayerSeekToCallback {
        private val isRoomReconnectingMap = HashMap<String, Boolean>()
        // 核心监听回调

        /**
         * 本地采集音量回调
         */
        override fun onCapturedSoundLevelInfoUpdate(soundLevelInfo: ZegoSoundLevelInfo) {
            val speakers = HashMap<String, ZegoSoundLevelInfo>()
            // Keyed by the local stream ID so that returnSpeakers maps it back to userId and then
            // to uid 0.
            speakers[getStreamID(channelId, userId)] = soundLevelInfo

            // -1 is passed as the total volume because the callback carries only the local level.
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
            RtcLogger.logger.e(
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
            // A null or non-numeric stream ID is reported as uid 0.
            val uid = streamID?.toIntOrNull() ?: 0
            val upQuality = getDaltaviaStreamQuality(upstreamQuality.value())
            val downQuality = getDaltaviaStreamQuality(downstreamQuality.value())
            RtcLogger.logger.v(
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
            RtcLogger.logger.v(
                TAG,
                "onPlayerQualityUpdate :: streamID = $streamID, quality-level = ${quality.level}, KBPS = ${quality.videoKBPS}"
            )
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
            RtcLogger.logger.i(TAG, "onPlayerRecvSEI::streamID=$streamID")
            IRtcEventHandler?.onStreamMessage(getUserIdByStreamId(streamID), streamID, data)
        }

        /**
         * 拉流视频第一帧渲染通知 渲染回调
         *
         * @param streamID 流 ID
         */
        override fun onPlayerRenderVideoFirstFrame(streamID: String) {
            val userId = getUserIdByStreamId(streamID)
            RtcLogger.logger.v(TAG, "IZegoEventHandler :: onPlayerRenderVideoFirstFrame : streamID = $streamID, userId = $userId")
            // Width, height and elapsed time are not available here, so -1, -1 and 0 are sent.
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
            // Only positive error codes are logged; successful state changes produce no output.
            if (errorCode > 0) {
                RtcLogger.logger.e(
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
                // A null state is passed on as -1.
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
                // A null state returns from the whole function, since let is inline. States not
                // listed fall into else and report nothing.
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
            RtcLogger.logger.v(TAG, "getRtcChannelWithCheck :: rtcChannels $rtcChannels")
            // An uninitialized channel is dropped from the cache as well as a missing one, so a
            // later lookup also returns null.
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
            // SDK levels 0 to 4 become 1 to 5; for example 2 becomes 3, and any value outside that
            // range becomes 0.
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
                // The local user is reported with uid 0 rather than its own ID, so handlers can
                // tell the local speaker apart.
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
            RtcLogger.logger.e(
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
            RtcLogger.logger.v(
                TAG,
                "IZegoEventHandler :: onPublisherCapturedVideoFirstFrame : channel = ${channel.value()}/${channel.name}"
            )
            // Width and height are not available here, so -1, -1 and elapsed 0 are sent.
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
            RtcLogger.logger.e(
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
            RtcLogger.logger.v(
                TAG,
                "IZegoEventHandler :: onPublisherStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedDat = $extendedData"
            )

            ttLog(
                TAG,
                "IZegoEventHandler :: onPublisherStateUpdate : streamID = $streamID, state = $state, errorCode = $errorCode, extendedDat = $extendedData"
            )
            // Recorded for every stream, so it holds the state of whichever stream reported last.
            currentPublishState = state

            if (state == ZegoPublisherState.PUBLISHING) {
                // The mix stream is updated only on entering PUBLISHING, not on other state
                // changes.
                updateMixStreamIfNeed()
            }

            // 屏幕共享流停止推流
            if (streamID.contains("_screen_share_video") &&
                state == ZegoPublisherState.NO_PUBLISH
            ) {
                IRtcEventHandler?.onAudioMixingFinished(101)
            }
        }

        override fun onPlayerStreamEvent(
            eventID: ZegoStreamEvent?,
            streamID: String?,
            extraInfo: String?
        ) {
            super.onPlayerStreamEvent(eventID, streamID, extraInfo)

            val info = JsonUtils.fromJson(extraInfo, ZegoPlayerStreamExtraInfo::class.java)
            // 资源类型变化时上报
            if (lastPlayResourceType != info?.resourceType) {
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
