package com.daltavia.core.rtc.engine.zego

import logging.RtcLogger
import app.res.stubs.RtcEngineCallback
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode
import ktv.KtvRole
import java.util.ArrayList
import java.util.HashMap

/**
 * Adapter over ZegoExpressEngine that tracks, per room, the stream IDs it plays and re-applies
 * play settings when the KTV role changes.
 */
class ZRTCEngineAdapter : RtcEngineCallback {

    companion object {
        /**
         * Streams are classified only by these ID suffixes through endsWith. An ID that matches
         * none of them still reaches the start branches for host and chorus roles.
         */
        const val STREAM_AUDIENCE = "_audience"
        const val STREAM_CRUSER = "_singer_mic"
        const val STREAM_CHORUS = "_chorus"
        const val STREAM_MIX = "_singer_mix"
        /**
         * Play buffer bounds in milliseconds. Off-mic audiences use twice the minimum, giving
         * 600..4000.
         */
        const val BUFFER_INCOMING_STREAM_MIN = 300
        const val BUFFER_INCOMING_STREAM_MAX = 4000
        /**
         * Chorus streams elsewhere in this class get the literal bounds 0 and 30, which match this
         * range, so change both together.
         */
        val BUFFER_FOR_CHORUS = 0..30
    }

    private val TAG: String

    private var ZRtcEngine: ZegoExpressEngine? = null

    private var channelId: String? = null
    /**
     * Maps a room ID to the stream IDs known in that room. This method only reads it, so no stream
     * is added or removed by a role change.
     */
    private val currentPlayStreamMap = HashMap<String, ArrayList<String>>()

    // Starts or stops playing the streams already known in each room, according to the given KTV role.
    private fun startOrStopPlayingExistStreamsByKtvRole(role: Int) {
        ttLog(
            TAG,
            "startOrStopPlayingExistStreamsByKtvRole::channelId::$channelId,role=$role"
        )
        // Each stream goes through two passes in turn. The first decides by role alone, and the
        // second by room type and then role. When both touch a stream, the second pass sets its
        // final state.
        for (m in currentPlayStreamMap) {
            val roomId = m.key ?: ""
            for (streamId in m.value) {
                RtcLogger.get().i(
                    TAG,
                    "startOrStopPlayingExistStreamsByKtvRole::role=$role" + ",roomId=${roomId}" + ",streamId=${streamId}"
                )
                // A role value matching none of the four branches does nothing in this first pass.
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
                        // This call takes no stream ID, so it applies to all played streams, and
                        // the last call in the loop decides the mode.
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
                    // A singer-mic stream leaves TRY in effect. Any other stream switches the mode
                    // back to NONE just before it is played.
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
                    // In a room whose ID ends in "-chorus", only a chorus singer keeps a stream,
                    // and only the singer-mic one, with the 0..30 buffer. Every other stream there
                    // is stopped, and so is every stream for other roles, even ones the first pass
                    // just started.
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
                    // Main-room pass. For host and chorus it repeats the first pass's settings, so
                    // the start or stop result there is the same.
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
                        ZRtcEngine?.setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode.TRY)
                        // Unlike the first pass, on-mic audiences here start every stream,
                        // singer-mic included. So in a main room the stop above is followed by a
                        // start, and the alignment mode stays TRY.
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
                        // Off-mic audiences likewise start every stream in a main room, with the
                        // 600..4000 buffer set just above.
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


}
