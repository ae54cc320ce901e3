package app.game.provider

import app.game.engine.GameRoomProvider

/**
 * The room the in-room games read their room data from; null while no room has set one.
 */
object GameRoomProviderHolder {
    @Volatile
    var provider: GameRoomProvider? = null
}
