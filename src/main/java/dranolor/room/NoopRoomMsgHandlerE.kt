package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/** Room message handler that does nothing. */
object NoopRoomMsgHandlerE : Function1<DranoLorRoomMsg, Unit> {
    /**
     * Empty body; room messages given to this handler are ignored.
     */
    override fun invoke(roomMsg: DranoLorRoomMsg) {
    }
}
