package com.daltavia.core.rtc.engine.zego

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoResourceType
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomPlayerResourceConfig
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import logging.RtcLogger
import role.KtvRole
import role.RtcRole
import router.Router
import router.withParam
import app.res.stubs.RtcEngineCallback
import util.isNullish

class ZRTCEngineAdapter : RtcEngineCallback {
    private val TAG = ZRTCEngineAdapter::class.java.simpleName

    private var enableL3 = false
    private var fleetChannelId: String = ""
    private var isKtvMode: Boolean = false
    private var isPkMode: Boolean = false
    private var channelId : String = ""
    private var userId = 0
    private var ZRtcEngine : ZegoExpressEngine? = null
    private var zegoMediaPlayer: ZegoMediaPlayer? = null


    /**
     * Sets buffering and alignment for one stream by KTV role, then plays it or skips it by
     * suffix. canvas is not used, and every play passes a null canvas.
     */
    private fun startOrStopPlayingStreamByKtvRole(
        role: Int,
        streamID: String,
        canvas: ZegoCanvas?,
        roomID: String
    ) {
        RtcLogger.logger.v(
            TAG,
            "startPlayingStreamByKtvRole:: role:" + role + ",roomId:" + roomID
        )
        ttLog(
            TAG,
            "startOrStopPlayingStreamByKtvRole::channelId::$channelId,role=$role,roomID::" +
                "$roomID,streamID::$streamID"
        )
        // Host and chorus use a tight 0–30 buffer for "_chorus" streams and 300–4000 for
        // "_audience" streams, with no stream alignment. They never play any "_singer_mix" stream.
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
                RtcLogger.logger.i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u53d1\u8d77\u8005\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            }
            // 遍历 currentPlayStreamMap 中的所有值
            for (value in currentPlayStreamMap.values) {
                for (v in value) {
                    // 如果 v 包含 "_singer_mix"
                    if (v.contains("_singer_mix")) {
                        RtcLogger.logger.i(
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
                RtcLogger.logger.i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u5408\u5531\u8005\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            }
            // 遍历 currentPlayStreamMap 中的所有值
            for (value in currentPlayStreamMap.values) {
                for (v in value) {
                    // 如果 v 包含 "_singer_mix"
                    if (v.contains("_singer_mix")) {
                        RtcLogger.logger.i(
                            TAG,
                            "startPlayingStreamByKtvRole::role=$role,\u5408\u5531\u8005\u5173\u95ed\u62c9\u6d41\uff1astreamID=$value"
                        )
                        // 调用 stopPlayingStream 方法，传入 v
                        ZRtcEngine?.stopPlayingStream(v)
                    }
                }
            }
        } else {
            // Audience roles use TRY alignment and skip "_singer_mic". They hear the host's mix
            // stream and not the raw mic.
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
                    RtcLogger.logger.i(
                        TAG,
                        "startPlayingStreamByKtvRole::\u9ea6\u4e0a\u89c2\u4f17\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                    )
                }
                // 遍历 currentPlayStreamMap 中的所有值
                for (value in currentPlayStreamMap.values) {
                    for (v in value) {
                        // 如果 v 包含 "_singer_mic"
                        if (v.contains("_singer_mic")) {
                            RtcLogger.logger.i(
                                TAG,
                                "startPlayingStreamByKtvRole::role=$role,\u9ea6\u4e0a\u89c2\u4f17\u5173\u95ed\u62c9\u6d41\uff1astreamID=$value"
                            )
                            // 调用 stopPlayingStream 方法，传入 v
                            ZRtcEngine?.stopPlayingStream(v)
                        }
                    }
                }
                RtcLogger.logger.i(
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
                    RtcLogger.logger.i(
                        TAG,
                        "startPlayingStreamByKtvRole::\u9ea6\u4e0b\u89c2\u4f17\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                    )
                }
                // 遍历 currentPlayStreamMap 中的所有值
                for (value in currentPlayStreamMap.values) {
                    for (v in value) {
                        // 如果 v 包含 "_singer_mic"
                        if (v.contains("_singer_mic")) {
                            RtcLogger.logger.i(
                                TAG,
                                "startPlayingStreamByKtvRole::role=$role,\u9ea6\u4e0b\u89c2\u4f17\u5173\u95ed\u62c9\u6d41\uff1astreamID=$value"
                            )
                            // 调用 stopPlayingStream 方法，传入 v
                            ZRtcEngine?.stopPlayingStream(v)
                        }
                    }
                }
                RtcLogger.logger.i(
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
                RtcLogger.logger.i(
                    TAG,
                    "startPlayingStreamByKtvRole::\u65e0\u8eab\u4efd\u7528\u6237\u62c9\u6d41\uff1astreamID=$streamID,roomId=$streamID"
                )
            }
        }
    }

    private fun startOrStopPublishStreamByKtvRole(role: Int) {
        RtcLogger.logger.v(
            TAG,
            "startOrStopPublishStreamByKtvRole :: role=$role"
        )
        // Both channels are stopped before any branch runs. Every role change starts from nothing
        // published, and roles that publish nothing keep it that way.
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
        // The host publishes two streams. "_singer_mix" goes on MAIN with forced network time
        // sync, and "_singer_mic" goes on AUX without it. Players choose between them by suffix.
        if (role == KtvRole.HOST.value) {
            RtcLogger.logger.v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u662f\u53d1\u8d77\u8005\uff0c\u5f00\u59cb\u63a8\u6d41 " + getStreamID(channelId, userId) + "_singer_mix"
            )
            // 调用zegoMediaPlayer的enableAux方法
            zegoMediaPlayer?.enableAux(true)
            // 设置流对齐属性为1
            ZRtcEngine?.setStreamAlignmentProperty(1, ZegoPublishChannel.MAIN)
            // 创建发布者配置
            val publisherConfig = ZegoPublisherConfig()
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
            // The chorus publishes "_chorus" on MAIN with alignment 1 and forced time sync, the
            // same as the host's mix stream.
            RtcLogger.logger.v(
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
            // An on-mic audience member publishes "_audience" with alignment and time sync both 0,
            // so it is not held to the singers' timing.
            RtcLogger.logger.v(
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
            RtcLogger.logger.v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u662f\u9ea6\u4e0b\u89c2\u4f17\uff0c\u4e0d\u63a8\u6d41"
            )
        } else {
            // An unknown role falls back to normal role-based publishing instead of staying
            // silent.
            RtcLogger.logger.v(
                TAG,
                "startOrStopPublishStreamByKtvRole ::\u5f53\u524d\u65e0\u8eab\u4efd\uff0c\u4e0d\u63a8\u6d41"
            )
            resumePublishStreamByRole()
        }
    }

    /**
     * Replays every tracked stream in its own room. PRESENT and MIC_SPEAKER get a minimum buffer
     * of 300, and all other roles get 600.
     */
    private fun startPlayingExistStreamsByRole(role: Int) {
        for ((key, streamIds) in currentPlayStreamMap) {
            val roomId = key ?: ""
            for (streamId in streamIds) {
                RtcLogger.logger.i(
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
     * Maps a room id to the stream ids tracked in that room. The replay and KTV stop passes read
     * it, but nothing here adds or removes entries.
     */
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()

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
        // Screen-share streams are neither played nor stopped here, so whatever state they already
        // have is left alone.
        if (streamId.contains("_screen_share_video") || streamId.contains("_screen_share_audio")) {
            // 屏幕共享流不在此处拉取
        } else if (!isPkMode && !channelId.isEmpty() && fleetChannelId.isNullish() && (!streamId.startsWith(
                channelId
            ) || streamId.startsWith(channelId) && isNotInMic)
        ) {
            apmTrack("/core/rtc/stream_filter") {
                PlayingStreamFilter(roomID, streamId, isNotInMic)
            }
            ZRtcEngine?.stopPlayingStream(streamId)
        } else {
            val playerConfig = ZegoPlayerConfig()
            playerConfig.roomID = roomID
            // With L3 on, the player uses L3 before and after the owner publishes, and RTC only
            // while the owner is publishing.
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
            RtcLogger.logger.v(
                TAG,
                "startPlayingStream :: streamId = $streamId, roomId = $roomID, canvas = " + canvas + ",enableL3 = " + enableL3
            )

            ZRtcEngine?.startPlayingStream(streamId, canvas, playerConfig)
        }
    }

    /**
     * This is the same buffer rule as the replay loop, applied to one stream. The buffer range is
     * set before the play call, so it is in effect when playback starts.
     */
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
}
