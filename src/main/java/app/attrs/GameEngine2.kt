package app.attrs

import app.game.engine.GameRoomProvider

object GameEngine2 {
    /**
     * Null until assigned, so callers must handle a missing provider.
     */
    var provider: GameRoomProvider? = null
}
