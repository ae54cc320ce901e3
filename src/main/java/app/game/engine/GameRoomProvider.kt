package app.game.engine

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

interface GameRoomProvider {

    fun getRoomId(from: String): String?

    fun enterRoom(roomId: String, callback: (Boolean) -> Unit)

    fun getGameId(from: String): String

    fun leaveRoom(roomId: String, callback: (Boolean) -> Unit)

    /**
     * from defaults to null so callers that need no source can omit it.
     */
    fun getLiveRoomInfo(from: String? = null): DranoLorRoom?
}
