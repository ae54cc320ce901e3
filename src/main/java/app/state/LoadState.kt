/*
 * Enumerates three load states: GameLoading, GameLoaded and OtherLoadState, declared in that
 * order.
 */
package app.state

enum class LoadState {
    GameLoading,
    GameLoaded,
    OtherLoadState
}
