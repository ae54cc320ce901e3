/*
 * Passes the room message's ope value to KtvManager as a background-music state change.
 */
package dranolor.room

import com.fennevik.ktv.KtvManager
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

object OpeMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(p1: DranoLorRoomMsg) {
        KtvManager.onBgmStateChanged(p1.ope)
    }
}
