/*
 * Posts the message's member as a MemberActionEvent with its ty, or an empty string; a message
 * with no member posts nothing.
 */
package dranolor.room

import app.event.bus.EventBusProxy
import app.event2.MemberActionEvent
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

object MemberMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(room: DranoLorRoomMsg) {
        room.member?.let { EventBusProxy.post(MemberActionEvent(it, room.ty ?: "")) }
    }
}
