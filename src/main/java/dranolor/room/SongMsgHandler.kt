package dranolor.room

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.fennevik.ktv.KtvManager

object SongMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    /** A song-play message: its song plays through the KTV. */
    override fun invoke(p1: DranoLorRoomMsg) {
        p1.song?.let { KtvManager.playSong(it) }
    }
}
