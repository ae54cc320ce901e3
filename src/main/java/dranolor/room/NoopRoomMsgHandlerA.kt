package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/** Room message handler that does nothing. */
object NoopRoomMsgHandlerA : Function1<DranoLorRoomMsg, Unit> {
    /**
     * Empty body; passing this object means every room message is dropped.
     */
    override fun invoke(roomMsg: DranoLorRoomMsg) {
    }
}
