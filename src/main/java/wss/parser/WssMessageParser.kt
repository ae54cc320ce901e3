/*
 * Turns incoming socket payloads into WssResponseMessage objects: JSON text goes through Gson, and
 * binary frames are decoded with WssProto. For binary frames, the frame type decides which
 * sub-message fills in type, uniqueId and data. Frame types with no branch, and any parse failure,
 * give null. For send-message frames, when WssClient config enables it, reportSendDuration works
 * out the gap from the sender's timestamp to the local receive time and reports it.
 */
package wss.parser

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.log6.LogFacade
import app.task3.Threads.doNothing
import com.google.gson.Gson
import com.daltavia.core.wss.bean.WssMessageReportBean
import com.daltavia.core.wss.bean.WssResponseMessage
import com.daltavia.core.wss.utils.MessageReportUtil
import proto.WssProto
import com.google.gson.reflect.TypeToken
import app.util.NumberParser
import wss.WssClient
import wss.state.WssMessageWrapper

class WssMessageParser {
    fun parseJson(text: String): WssResponseMessage? {
        try {
            // A new Gson is built on each call, and WssResponseTypeToken supplies the target type.
            // Any exception is printed and turned into null, so callers must handle a null result.
            return Gson().fromJson(text, WssResponseTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun parseProtoMessage(originalMessage: WssMessageWrapper<ByteArray>): WssResponseMessage? {
        try {
            // parseFrom throws on malformed bytes, and the outer catch turns that into null.
            val wssFrame = WssProto.WssMessage.parseFrom(originalMessage.msg)
            val responseMessage = WssResponseMessage()
            // The protobuf type name and number are recorded before branching, so they are set for
            // every handled frame type.
            responseMessage.pb_type_name = wssFrame.type.name
            responseMessage.pb_type_value = wssFrame.type.number

            when (wssFrame.type) {
                WssProto.MessageType.HeartBeat -> {
                    // Heartbeat frames are surfaced as type "PONG". A null room id list becomes an
                    // empty list, so room_ids is never null here.
                    responseMessage.type = "PONG"
                    val roomIds: List<String>? = wssFrame.heartBeat.roomIdsList
                    responseMessage.room_ids = roomIds ?: emptyList()
                }

                WssProto.MessageType.SendMsg,
                WssProto.MessageType.S2C_SendMsg -> {
                    val sendMsg = wssFrame.sendMsg
                    responseMessage.type = sendMsg.type
                    responseMessage.uniqueId = sendMsg.uniqueId
                    responseMessage.data = sendMsg.body.data
                    responseMessage.send_timestrap = sendMsg.sendTime
                    // The receive time must be set here, before reportSendDuration reads it at the
                    // next step. The assignment after the when block comes too late for that call.
                    responseMessage.receive_timestrap = originalMessage.receiveTime
                    // The room id is parsed only when the sender supplied one, and otherwise stays
                    // null.
                    responseMessage.belong_room_id = sendMsg.belongRoomId?.let {
                        NumberParser.parse(it)
                    }
                    if (WssClient.config.enableSensor) {
                        reportSendDuration(responseMessage)
                    }
                }

                WssProto.MessageType.JoinRoom -> {
                    responseMessage.type = wssFrame.type.name
                    responseMessage.uniqueId = wssFrame.joinRoom.uniqueId
                    responseMessage.data = wssFrame.joinRoom.data
                }

                WssProto.MessageType.LeaveRoom -> {
                    responseMessage.type = wssFrame.type.name
                    responseMessage.uniqueId = wssFrame.leaveRoom.uniqueId
                    responseMessage.data = wssFrame.leaveRoom.data
                }

                else -> return null
            }

            // This repeats the receive time for every handled frame type, including join and leave
            // frames, which set it nowhere else.
            responseMessage.receive_timestrap = originalMessage.receiveTime
            return responseMessage
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    fun reportSendDuration(message: WssResponseMessage) {
        // For example, sendTime 1000 and receiveTime 1250 give an interval of 250, in the same
        // units as the two timestamps.
        val interval = message.receive_timestrap - message.send_timestrap
        doNothing {
            LogFacade.info(
                "BaseParser", "sensorWssSendDuration:: " +
                        "type=${message.type}, " +
                        "uniqueId=${message.uniqueId}, " +
                        "sendTime=${message.send_timestrap}, " +
                        "receiveTime=${message.receive_timestrap}, " +
                        "interval=$interval"
            )
        }

        // Nothing is reported unless the send time is positive and the receive time is strictly
        // later. A missing send time, or clocks that put receipt at or before sending, are
        // skipped.
        if (message.send_timestrap > 0L && interval > 0L) {
            // 上报神策
            val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
            // If no tracker service is registered, only the analytics event is skipped. The record
            // below is still posted.
            if (analyticsTracker != null) {
                val event = AnalyticsEvent("wss_event")
                event.put("msg_type", message.type)
                event.put("send_duration", interval)
                event.put("send_time", message.send_timestrap)
                event.put("receive_time", message.receive_timestrap)
                // The unique_id property is added only when the id is not nullish.
                if (!message.uniqueId.isNullish()) {
                    event.put("unique_id", message.uniqueId)
                }
                analyticsTracker.trackEvent(event)
            }

            // This record carries type and timings but not the unique id.
            val param = WssMessageReportBean().apply {
                msgType = message.type
                sendDuration = interval
                sendTime = message.send_timestrap
                receiveTime = message.receive_timestrap
            }
            MessageReportUtil.postRecord(param)
        }
    }

    /**
     * Subclassing TypeToken keeps the WssResponseMessage type available at runtime for Gson.
     */
    class WssResponseTypeToken : TypeToken<WssResponseMessage>()
}
