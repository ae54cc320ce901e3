package dranolor.room

import com.daltavia.core.wss.bean.WssParams

/**
 * Puts the room id into the WSS params.
 */
class WssRoomIdSetter(private val roomId: String?) : Function1<WssParams, Unit> {
    override fun invoke(wssParams: WssParams) {
        // Overwrites any existing room_id, even with null.
        wssParams.room_id = roomId
    }
}
