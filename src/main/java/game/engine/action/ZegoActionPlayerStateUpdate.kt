/*
 * Holds the isStartPlayer and selfIn flags, which are delivered together as one player-state
 * update.
 */
package game.engine.action

data class ZegoActionPlayerStateUpdate(
    val isStartPlayer: Boolean,
    val selfIn: Boolean
)
