/*
 * Accepts a room message and does nothing with it.
 */
package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

object NoopRoomMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(p1: DranoLorRoomMsg) {
    }
}
