/*
 * Takes a room message and ignores it, since invoke has no body.
 */
package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

object RoomMsgNullCheckHandler : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(p1: DranoLorRoomMsg) {
    }
}
