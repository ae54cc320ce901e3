package module.live.room.scene.ktv.program.provider

import cn.com.elradex.live.businiss.ktv.bean.SmallTeamKTV

/** A room that runs a KTV program: its ids, who is on its seats, and the program's song, mode and singer. */
interface KtvSceneProvider {
    fun getChatRoomId(): String?
    fun getSceneId(): String?
    fun inLiving(str: String?): Boolean
    fun getCurrentKtv(): SmallTeamKTV?
    fun getCurrentMode(): String?
    fun getCurrentRole(str: String?): String
    fun isSinger(currentMemberId: String?): Boolean
}
