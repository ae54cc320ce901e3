/*
 * Relays game-load, player-state and player-in events from senders to collectors, using a separate
 * shared flow for each kind. Each send method launches a coroutine on the inherited scope and
 * emits there, so callers do not suspend.
 */
package game.engine.viewmodel

import app.game.engine.CoroutineScopeHolder
import game.engine.action.ZegoActionGameLoad
import game.engine.action.ZegoActionPlayerIn
import game.engine.action.ZegoActionPlayerStateUpdate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ZegoEngineViewModel : CoroutineScopeHolder() {

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit suspends until current
     * subscribers take the value, and late collectors miss earlier events.
     */
    private var gameLoadChannel: MutableSharedFlow<ZegoActionGameLoad> = MutableSharedFlow()
    /**
     * This is a read-only view, so only this class can emit.
     */
    val gameLoadFlow = gameLoadChannel.asSharedFlow()

    private var playerStateChannel: MutableSharedFlow<ZegoActionPlayerStateUpdate> = MutableSharedFlow()
    val playerStateFlow = playerStateChannel.asSharedFlow()

    private var playerInChannel: MutableSharedFlow<ZegoActionPlayerIn> = MutableSharedFlow()
    val playerInFlow = playerInChannel.asSharedFlow()

    fun sendPlayerIn(action: ZegoActionPlayerIn) {
        scope.launch {
            playerInChannel.emit(action)
        }
    }

    fun sendGameLoad(action: ZegoActionGameLoad) {
        scope.launch {
            gameLoadChannel.emit(action)
        }
    }

    fun sendPlayerStateUpdate(action: ZegoActionPlayerStateUpdate) {
        scope.launch {
            playerStateChannel.emit(action)
        }
    }
}
