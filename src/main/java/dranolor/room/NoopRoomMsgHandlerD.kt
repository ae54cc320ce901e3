package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/** Room message handler that does nothing. */
object NoopRoomMsgHandlerD : Function1<DranoLorRoomMsg, Unit> {
    /**
     * Empty body; passing this object drops every room message unseen.
     */
    override fun invoke(roomMsg: DranoLorRoomMsg) {
    }
}
