/*
 * Relays game-load and close-request actions to collectors of the two public flows, emitting each
 * one from a coroutine in the holder's scope so callers never suspend.
 */
package mesh.viewmodel

import app.game.engine.CoroutineScopeHolder
import app.mesh.action.MeshActionGameLoad
import app.mesh.action.MeshActionRequestClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MeshGameEngineViewModel: CoroutineScopeHolder() {

    /**
     * There is no replay and no buffer, so an action sent while nothing is collecting is lost, and
     * a collector that starts later never sees earlier actions.
     */
    private val gameLoadActions = MutableSharedFlow<MeshActionGameLoad>()
    val gameLoadFlow: SharedFlow<MeshActionGameLoad> = gameLoadActions.asSharedFlow()

    private val closeActions = MutableSharedFlow<MeshActionRequestClose>()
    val closeFlow: SharedFlow<MeshActionRequestClose> = closeActions.asSharedFlow()

    fun sendMeshActionGameLoad(action: MeshActionGameLoad) {
        scope.launch { gameLoadActions.emit(action) }
    }

    fun sendMeshActionRequestClose(action: MeshActionRequestClose) {
        scope.launch { closeActions.emit(action) }
    }
}
