package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

object SongMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    /**
     * Only reads p1.song; nothing is stored or dispatched.
     */
    override fun invoke(p1: DranoLorRoomMsg) {
        p1.song
    }
}
