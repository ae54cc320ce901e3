/*
 * Translates the engine's load, game and player state enums into the app's own state types, with
 * one function per enum. Each function is total: every listed engine value maps one to one by
 * name, and null or any unlisted value falls to an "other" state. Callers therefore always get a
 * non-null app state back.
 */
package app.game.mapper

import im.zego.minigameengine.DalnoNiaLoadState
import im.zego.minigameengine.DalnoNiaPlayerState
import im.zego.minigameengine.DalnoNiaState

object StateMapper {

    fun toLoadState(loadState: DalnoNiaLoadState?): app.state.LoadState {
        return when (loadState) {
            DalnoNiaLoadState.DalnoNiaLoading -> app.state.LoadState.GameLoading
            DalnoNiaLoadState.DalnoNiaLoaded -> app.state.LoadState.GameLoaded
            else -> app.state.LoadState.OtherLoadState
        }
    }

    fun toGameState(gameState: DalnoNiaState?): app.state.GameState {
        // Five engine states are matched. Because of the else branch, any engine value not named
        // here yields GameOtherState instead of failing to compile.
        return when (gameState) {
            DalnoNiaState.DalnoNiaIdle -> app.state.GameState.GameIdle
            DalnoNiaState.DalnoNiaPreparing -> app.state.GameState.GamePreparing
            DalnoNiaState.DalnoNiaPlaying -> app.state.GameState.GamePlaying
            DalnoNiaState.DalnoNiaStopping -> app.state.GameState.GameStopping
            DalnoNiaState.DalnoNiaOver -> app.state.GameState.GameOver
            else -> app.state.GameState.GameOtherState
        }
    }

    fun toPlayerState(playerState: DalnoNiaPlayerState?): app.state.PlayerState {
        return when (playerState) {
            DalnoNiaPlayerState.DalnoNiaPlayerStartPlay -> app.state.PlayerState.PlayerStartPlay
            DalnoNiaPlayerState.DalnoNiaPlayerStopPlay -> app.state.PlayerState.PlayerStopPlay
            else -> app.state.PlayerState.PlayerOtherState
        }
    }

}
