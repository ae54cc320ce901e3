/*
 * Enumerates three player states: PlayerStartPlay, PlayerStopPlay and PlayerOtherState, declared
 * in that order.
 */
package app.state

enum class PlayerState {
    PlayerStartPlay,
    PlayerStopPlay,
    PlayerOtherState
}
