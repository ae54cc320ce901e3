package com.daltavia.core.rtc.engine.zego

import android.text.TextUtils
import logging.RtcLogger
import app.res.stubs.RtcEngineCallback
import app.res.stubs.RtcEventListener
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScreenCaptureExceptionType
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo
import im.zego.zegoexpress.entity.ZegoStream
import ktv.KtvRole
import org.json.JSONObject

class ZRTCEngineAdapter:RtcEngineCallback {
    private var IRtcEventHandler: RtcEventListener?

    var isKtvMode: Boolean

    internal var currentRole: Int

    internal var currentKtvRole: Int

    private var ZRtcEngine: ZegoExpressEngine?
    internal var channelId: String

    internal var userId: Int

    private var mPrefix:String
    private var mShareScreenCdnUrl:String

    private val TAG: String

    /**
     * 放当前RTC_ENGINE当前所有的流和对应的房间
     */
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()

    /**
     * zego 专有模式,按房间记录 userId 和渲染
     */
    private val channelCanvasHashMaps = HashMap<String, HashMap<Int, ZegoCanvas>>()

    /**
     * Receives engine callbacks for every room this adapter uses. Each event goes to the room's
     * channel object when one exists, and otherwise to the adapter-level listener.
     */
    inner class ZRTCEventHandler : IZegoEventHandler(), IZegoMediaPlayerSeekToCallback {

        // Keyed by roomID. A missing entry counts as not reconnecting, so the next CONNECTED
        // reports a normal join.
        private val isRoomReconnectingMap: MutableMap<String, Boolean> = HashMap()

        /**
         * 房间状态回调。
         * @param roomID 房间ID
         * @param state 房间状态，参看 {ZegoRoomState}
         * @param errorCode 错误码，房间状态变更错误码
         * @param extendedData 扩展信息
         */
        override fun onRoomStateUpdate(
                roomID: String, state: ZegoRoomState, errorCode: Int, extendedData: JSONObject
        ) {
            RtcLogger.getLogger().v(TAG,
                    "IZegoEventHandler :: onRoomStateUpdate : roomId = $roomID, state = $state, errorCode = $errorCode, extendedDate = $extendedData")
            // A null result means the room has no channel object, so this room's callbacks go to
            // IRtcEventHandler instead.
            val zRtcChannel = getRtcChannelWithCheck(roomID)
            ttLog(TAG,
                    "onRoomStateUpdate::roomID::" + roomID + ",state = " + state.value() + ",errorCode = " + errorCode +
                            ",zRtcChannel.isNull:" + (zRtcChannel == null))

            when (state) {
                ZegoRoomState.DISCONNECTED -> {
                    if (errorCode == 0) {

                        if (zRtcChannel == null)
                            IRtcEventHandler?.onLeaveChannel(null)
                        else {
                            zRtcChannel.doLeaveChannelCallback(null)
                        }

                    } else {//退出失败

                        // A failed disconnect resets engine-wide params only when no channel owns
                        // the room. Otherwise only that channel is told.
                        if (zRtcChannel == null) {
                            ttLog(TAG, "onRoomStateUpdate::channelId::" + channelId + ",roomID::" + roomID +
                                    ",resetZegoParams")
                            resetZegoParams()
                        } else {
                            ttLog(TAG, "onRoomStateUpdate::channelId::" + channelId + ",roomID::" + roomID +
                                    ",doDisconnected")
                            zRtcChannel.doDisconnected()
                        }

                        // token过期错误 重新请求token
                        if (errorCode == 1002033) {
                            ttLog(TAG, "onRoomStateUpdate::channelId::" + channelId + ",roomID::" + roomID +
                                    ",zRtcChannel.isNull:" + (zRtcChannel == null))
                            // The token request comes after the reset or disconnect above, so the
                            // requester sees the room already torn down.
                            if (zRtcChannel == null) {
                                IRtcEventHandler?.onRequestToken()
                            } else {
                                zRtcChannel.doRequestTokenCallback()
                            }
                        }
                    }

                    // Runs whether or not the leave succeeded. The room's reconnect flag, canvases
                    // and stream list are all dropped, and a later login to the same roomID starts
                    // clean.
                    isRoomReconnectingMap.remove(roomID)
                    channelCanvasHashMaps.remove(roomID)
                    currentPlayStreamMap.remove(roomID)
                }

                ZegoRoomState.CONNECTING -> {
                    //重连中
                    if (errorCode != 0) {
                        // A nonzero code while connecting marks a reconnect after a drop. A zero
                        // code is a first login, so the following CONNECTED reports a join, not a
                        // rejoin.
                        isRoomReconnectingMap[roomID] = true //房间重连标识
                    } else {
                        isRoomReconnectingMap[roomID] = false //房间重连标识
                    }
                }

                ZegoRoomState.CONNECTED -> {

                    //房间重连成功
                    if (isRoomReconnectingMap[roomID] == true) {
                        // Clears the flag so a later CONNECTED without a new drop is reported as a
                        // plain join.
                        isRoomReconnectingMap[roomID] = false //房间重连标识

                        if (zRtcChannel == null) {
                            IRtcEventHandler?.onRejoinChannelSuccess(roomID, userId, 0)
                        } else {
                            zRtcChannel.doRejoinChannelSuccessCallback()
                        }

                    } else { //普通房间登陆成功
                        if (zRtcChannel == null) {
                            IRtcEventHandler?.onJoinChannelSuccess(roomID, userId, 0)
                        } else {
                            zRtcChannel.doJoinChannelSuccessCallback()
                        }

                    }
                }


                else -> {
                }
            }
        }

        /**
         * 流更新回调。房间内其他用户推流、停止推流，会通过该回调通知本端。
         * @param roomID 房间ID，标识流更新的房间。
         * @param updateType 流更新类型，参看 [ZegoUpdateType]。
         * @param streamList 房间内流列表信息。
         * @param extendedData 扩展信息。
         */
        override fun onRoomStreamUpdate(
                roomID: String, updateType: ZegoUpdateType, streamList: ArrayList<ZegoStream>,
                extendedData: JSONObject
        ) {
            RtcLogger.getLogger().v(TAG,
                    "IZegoEventHandler :: onRoomStreamUpdate : roomID = $roomID, updateType = $updateType, streamList = ${streamList.joinToString { it.streamID }}, extendedData = $extendedData")
            ttLog(TAG,
                    "onRoomStreamUpdate::channelId::" + channelId + ",roomID::" + roomID + ",updateType = " +
                            updateType.value() + ",streamList.size = " + streamList.size)
            if (updateType == ZegoUpdateType.ADD) {
                for (zegoStream in streamList) {
                    // This local userId is the stream owner's id and shadows the adapter's own
                    // userId.
                    val userId =getUserIdByStreamId(zegoStream.streamID)
                    val zRtcChannel = getRtcChannelWithCheck(roomID)
                    zRtcChannel?.doStreamAdd(zegoStream.streamID, userId)

                    //记录房间内的流
                    var streamList = currentPlayStreamMap[roomID]
                    // Inside the loop, streamList is the room's recorded list and shadows the
                    // callback parameter. The loop itself still walks the parameter.
                    if (streamList == null) {
                        streamList = ArrayList()
                        currentPlayStreamMap[roomID] = streamList
                    }
                    // The same stream may be announced twice, so the list keeps each streamID
                    // once.
                    if (!streamList.contains(zegoStream.streamID)) {
                        streamList.add(zegoStream.streamID)
                    }

                    //判断当前是否为 KTV 模式
                    val channelCanvasHashMap = channelCanvasHashMaps[roomID]
                    // KTV playback applies only when KTV mode is on and a KTV role is set.
                    // Otherwise playback follows currentRole.
                    if (isKtvMode && currentKtvRole != KtvRole.UNKNOWN.value) {
                        //按 KTV 角色播放
                        startOrStopPlayingStreamByKtvRole(currentKtvRole, zegoStream.streamID,
                                channelCanvasHashMap?.get(getUserIdByStreamId(zegoStream.streamID)), roomID
                        )
                    } else {
                        //按角色播放
                        startPlayingStreamByRole(currentRole, zegoStream.streamID,channelCanvasHashMap?.get(getUserIdByStreamId(zegoStream.streamID)), roomID)
                    }

                    // Join and leave events go to the adapter listener only for the primary
                    // channel. Streams in other rooms reach just their channel object.
                    if(!TextUtils.isEmpty(roomID) && roomID ==channelId)
                        IRtcEventHandler?.onUserJoined(userId, 0)

                }

            } else {
                // 流删除
                for (zegoStream in streamList) {
                    val userId = getUserIdByStreamId(zegoStream.streamID)
                    val zRtcChannel = getRtcChannelWithCheck(roomID)
                    zRtcChannel?.doStreamDelete(zegoStream.streamID, userId)
                    currentPlayStreamMap[roomID]?.remove(zegoStream.streamID)
                    // Playback stops even when no channel object exists for the room.
                    ZRtcEngine?.stopPlayingStream(zegoStream.streamID)

                    if(!TextUtils.isEmpty(roomID) && roomID == channelId)
                        IRtcEventHandler?.onUserOffline(userId, 0)
                }
            }

            // Runs after every stream update, including an empty list.
            updateMixStreamIfNeed()
        }

        /**
         * Token 即将过期回调 请求新的token
         */
        override fun onRoomTokenWillExpire(roomID: String?, remainTimeInSecond: Int) {
            super.onRoomTokenWillExpire(roomID, remainTimeInSecond)
            ttLog(TAG,
                    "onRoomTokenWillExpire::channelId::" + channelId + ",roomID::" + roomID + ",remainTimeInSecond = " + remainTimeInSecond)
            // Always goes to the adapter listener whatever roomID is, unlike the disconnect path,
            // which asks the room's channel.
            IRtcEventHandler?.onRequestToken()
        }

        override fun onRemoteCameraStateUpdate(
                streamID: String, state: ZegoRemoteDeviceState
        ) {
            RtcLogger.getLogger().v(TAG, "onRemoteCameraStateUpdate :: streamID = $streamID, state = $state")
            ttLog(TAG,
                    "onRemoteCameraStateUpdate::channelId::" + channelId + ",streamID::" + streamID + ",state = " +
                            state.value())
            // This callback carries only a streamID, so the room and user are derived from it.
            val otherChannelId = getChannelIdByStreamId(streamID)
            val userId=getUserIdByStreamId(streamID)
            val zRtcChannel = getRtcChannelWithCheck(otherChannelId)
            zRtcChannel?.doRemoteCameraStateUpdate(streamID, userId, state)
            if(mPrefix == "CydaNix")
                doRemoteCameraStateUpdate(streamID,userId,state)

        }

        /**
         * 用于说话语音状态回调，方便ui显示谁在说话
         * */
        override fun onRemoteSoundLevelInfoUpdate(soundLevelInfos: HashMap<String, ZegoSoundLevelInfo>) {
            IRtcEventHandler?.onAudioVolumeIndication(returnSpeakers(soundLevelInfos), -1)
        }

        override fun onRemoteMicStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
            super.onRemoteMicStateUpdate(streamID, state)
            RtcLogger.getLogger().v(TAG, "onRemoteMicStateUpdate :: streamID = $streamID, state = $state")
            ttLog(TAG,
                    "onRemoteMicStateUpdate::channelId::" + channelId + ",streamID::" + streamID + ",state = " +
                            state.value())
            val otherChannelId = getChannelIdByStreamId(streamID)
            val userId=getUserIdByStreamId(streamID)
            val zRtcChannel = getRtcChannelWithCheck(otherChannelId)
            zRtcChannel?.doRemoteMicStateUpdate(streamID, userId, state)

            if(mPrefix == "CydaNix")
                doRemoteMicStateUpdate(streamID,userId,state)

        }

        override fun onPublisherVideoSizeChanged(
                width: Int, height: Int, channel: ZegoPublishChannel
        ) {
            super.onPublisherVideoSizeChanged(width, height, channel)
            RtcLogger.getLogger().e(TAG,
                    "IZegoEventHandler :: onPublisherVideoSizeChanged : width = $width, height = $height, channel = $channel")
            // Only the AUX channel starts the screen-share mix. Its stream ID is the local stream
            // ID plus "_screen_share_video". The last argument is true when width <= height:
            // 720x1280 gives true, 1280x720 false, and a square frame true.
            if (channel == ZegoPublishChannel.AUX) {
                startShareScreenMixTask(getStreamID(channelId, userId) + "_screen_share_video", mShareScreenCdnUrl, width <= height)
            }
        }

        override fun onScreenCaptureExceptionOccurred(type: ZegoScreenCaptureExceptionType?) {
            super.onScreenCaptureExceptionOccurred(type)
            RtcLogger.getLogger().v(TAG, "IZegoEventHandler :: onScreenCaptureExceptionOccurred : exceptionType ${type?.value()}")
            ttLog(TAG,
                    "onScreenCaptureExceptionOccurred :: exceptionType = ${type?.value()}")
            // The exception type's value is passed on, or -1 when type is null.
            IRtcEventHandler?.onAudioMixingFinished(type?.value() ?: -1)
        }
        override fun onSeekToTimeCallback(errorCode: Int) {
        }
    }

}
