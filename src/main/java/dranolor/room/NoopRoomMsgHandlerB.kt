package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/** Room message handler that does nothing. */
object NoopRoomMsgHandlerB : Function1<DranoLorRoomMsg, Unit> {
    /**
     * Empty body; room messages handed to this object are dropped.
     */
    override fun invoke(roomMsg: DranoLorRoomMsg) {
    }
}
