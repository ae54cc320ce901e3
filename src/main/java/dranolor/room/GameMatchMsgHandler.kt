/*
 * Each room message it receives calls GMMatchingManager.dismiss(), ignoring the message's
 * contents.
 */
package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.gamematch.GMMatchingManager

object GameMatchMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(p1: DranoLorRoomMsg) {
        GMMatchingManager.dismiss()
    }
}
