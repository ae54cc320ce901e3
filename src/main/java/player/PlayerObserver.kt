/*
 * Observer of a player's lifecycle: attach and detach, each playback change, errors and buffering,
 * and final release, which carries no player reference.
 */
package player

interface PlayerObserver {
    fun onPlayerAttached(player: PlayerControl?)
    fun onPlayerDetached(player: PlayerControl?)
    fun onPlayerStarted(player: PlayerControl?)
    fun onPlayerPaused(player: PlayerControl?)
    fun onPlayerStopped(player: PlayerControl?)
    fun onPlayerCompleted(player: PlayerControl?)
    fun onPlayerError(player: PlayerControl?)
    fun onPlayerBuffering(player: PlayerControl?)

    fun onPlayerReleased()
}
