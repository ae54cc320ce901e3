package app.game.engine

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

interface GameRoomProvider {

    /** The client info handed to a game as JSON (a reduced form for "web_center"). */
    fun getClientInfoJson(from: String?): String

    fun getRoomId(from: String): String?

    fun enterRoom(roomId: String, callback: (Boolean) -> Unit)

    fun getGameId(from: String): String

    fun leaveRoom(roomId: String, callback: (Boolean) -> Unit)

    /**
     * from defaults to null so callers that need no source can omit it.
     */
    fun getLiveRoomInfo(from: String? = null): DranoLorRoom?
}
