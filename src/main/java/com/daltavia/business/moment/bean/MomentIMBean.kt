package com.daltavia.business.moment.bean

import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.GameRoomItemBean
import com.daltavia.core.common.bean.BaseBean

/**
 * An IM push for the moment pages (MomentImEvent, MomentImMessageEvent). The game hall reads the
 * message type, the lobby it changed (LOBBY_MODIFIED) and the game room a lobby entered
 * (LOBBY_ENTER_GAME); the game room list reads the room it changed (GAME_ROOM_MODIFY) and the
 * room a virtual game entered (VIRTUAL_ENTER_GAME).
 */
class MomentIMBean : BaseBean() {
    var msgType: String? = null
    var lobby: GameHallItemBean? = null
    var lobby_game: LobbyGame? = null
    var game_room: GameRoomItemBean? = null
    var virtual_game: LobbyGame? = null

    /** The room that a lobby's game opens in. */
    class LobbyGame : BaseBean() {
        var room_id: Int? = null
    }
}
