/*
 * Enumerates six game states: idle, preparing, playing, stopping, over and GameOtherState.
 */
package app.state

enum class GameState {
    GameIdle,
    GamePreparing,
    GamePlaying,
    GameStopping,
    GameOver,
    GameOtherState
}
