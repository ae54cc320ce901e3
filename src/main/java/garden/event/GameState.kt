/*
 * Sealed set of game lifecycle states, each one a singleton object.
 */
package garden.event

/**
 * 游戏状态
 */
sealed class GameState {
    data object Idle: GameState()
    data object Loading: GameState()
    data object Finished: GameState()
    data object Stopped: GameState()
}
