package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/** Room message handler that does nothing. */
object NoopRoomMsgHandlerC : Function1<DranoLorRoomMsg, Unit> {
    /**
     * Empty body; any room message passed here has no effect.
     */
    override fun invoke(roomMsg: DranoLorRoomMsg) {
    }
}
