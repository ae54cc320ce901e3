/*
 * Any room message it receives makes KtvManager refresh its order count.
 */
package dranolor.room

import com.fennevik.ktv.KtvManager
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

object KtvMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(p1: DranoLorRoomMsg) {
        KtvManager.refreshOrderCount()
    }
}
