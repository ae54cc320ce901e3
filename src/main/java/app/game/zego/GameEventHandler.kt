/*
 * Declares every event an app-side game listener must handle. No method has a default body, so an
 * implementer must provide all of them. Arguments arrive positionally from the engine adapter.
 */
package app.game.zego

import app.callback2.SuccessCallback
import app.state.GameState
import app.state.LoadState
import app.state.PlayerState

/**
 * App-side receiver for engine events; DalnoNiaManager's GameEngineHandler forwards each engine
 * callback here, with engine state enums already mapped to app states.
 */
interface GameEventHandler {
    fun onActionEventUpdate(actionId: Int, result: String?)

    fun onChargeRequire(requestId: String?)

    /**
     * The adapter always passes a non-null callback here. Calling onSuccess on it is what
     * acknowledges the engine's action request.
     */
    fun onGameActionRequest(actionId: Int, result: String?, successCallback: SuccessCallback?)

    fun onGameError(errCode: Int, msg: String?)

    fun onGameLoadStateChange(state: LoadState?)

    fun onGameResult(result: String?)

    /**
     * Arguments are forwarded positionally from the engine's sound callback. groupId receives its
     * soundId, and code receives its final Int.
     */
    fun onGameSoundPlay(groupId: String, repeat: Boolean, volume: String, processId: Boolean, code: Int)

    fun onGameSoundVolumeChange(groupId: String, processId: Int)

    fun onGameStateChange(state: GameState?)

    /**
     * Receives the engine updates that carry a player index; the one-argument overload receives
     * those without one.
     */
    fun onGameStateChange(state: GameState?, gamePlayerIndex: Int)

    fun onMicStateChange(enable: Boolean)

    fun onPlayerStateChange(playerState: PlayerState?)

    fun onSpeakerStateChange(speakerStreamIds: List<String>?, isForce: Boolean)

    fun onTokenWillExpire()

    fun onUnloaded(result: String?)
}
