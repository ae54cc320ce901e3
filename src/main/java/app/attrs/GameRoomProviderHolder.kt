/*
 * Holds a single mutable, process-wide GameRoomProvider slot, null until a caller assigns it.
 */
package app.attrs

import app.game.engine.GameRoomProvider

object GameRoomProviderHolder {
    var provider: GameRoomProvider? = null
}
