package dranolor.room

import app.dranolor.state.DranoLorState
import app.im.wss.WssMessageHandler
import app.log6.LogFacade
import app.util7.JsonUtils
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.wss.bean.WssResponseMessage
import wss.WssClient
import wss.state.WssEventListener

/**
 * The room's socket messages: each frame the socket service hands on (to WssClient's message
 * observers, or through its message dispatcher to the handlers) whose JSON is a room message of the
 * room the user is in goes to RoomMsgDispatcher. The room's manager registers it when the room
 * starts and takes it off when the room is left.
 */
object RoomMsgReceiver {
    private const val TAG = "RoomMsgReceiver"

    val observer = object : WssEventListener<WssResponseMessage> {
        override fun onEvent(t: WssResponseMessage) {
            val data = t.data
            receive(if (data is ByteArray) String(data, Charsets.UTF_8) else JsonUtils.toJson(data), t.belong_room_id)
        }
    }

    val handler = object : WssMessageHandler {
        override fun getName(): String = TAG

        // Which room a message is for is read from the message itself, in receive.
        override fun accepts(type: String, msgType: String): Boolean =
            msgType.isNotEmpty() && DranoLorState.currentRoom != null

        override fun handleMessage(cmd: String, message: WssMsgWrapper) {
            receive(message.json, message.belong_room_id)
        }
    }

    /** A message names its room by room_id, its room, or the frame's room; others are not the room's. */
    fun receive(json: String?, belongRoomId: Int?) {
        if (json.isNullOrEmpty()) return
        val msg = JsonUtils.fromJson(json, DranoLorRoomMsg::class.java) ?: return
        val roomId = msg.room_id ?: msg.room?.id ?: belongRoomId?.toString() ?: return
        if (roomId != DranoLorState.currentRoom?.id) return
        LogFacade.info(TAG, "receive :: msgType = ${msg.msgType}, room = $roomId")
        RoomMsgDispatcher.dispatchMsg(msg)
    }

    fun register() {
        WssClient.unregisterMessageObserver(observer, handler)
        WssClient.registerMessageObserver(observer, handler)
    }

    fun unregister() {
        WssClient.unregisterMessageObserver(observer, handler)
    }
}
