/*
 * Forwards the mesh game engine's load and close flows to the live-room fragment, each collected
 * in its own coroutine in the caller's scope. Load actions show the game overlay and shake-people
 * view. Unload actions clear the game frame and hide both. Close actions look up the registered
 * mesh engine and call initialize on it with the fragment's context.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log6.LogFacade
import mesh.viewmodel.MeshGameEngineViewModel
import app.game.manager.GameEngineManager
import com.cydanix.game.mesh.MeshGameEngineImpl

class ObserveMeshGameCoroutine(
    private val viewModel: MeshGameEngineViewModel?,
    private val fragment: PublicLiveFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // With no view model this coroutine ends at once and nothing is collected.
            val gameLoadFlow = viewModel?.gameLoadFlow ?: return@launch
            gameLoadFlow.collect { action ->
                LogFacade.d(fragment.TAG, "observeMeshGame::meshActionGameLoad,$action")
                if (action.isLoad) {
                    // The overlay is set up only while the binding exists, but the shake-people
                    // check runs either way.
                    if (fragment.mBinding != null) {
                        fragment.initGameOverlayView()
                    }
                    fragment.checkShowShakePeople()
                } else {
                    // The whole unload branch is skipped when the binding is null. A color of 0
                    // makes the frame transparent.
                    fragment.mBinding?.let { binding ->
                        binding.frameLayout7.setBackgroundColor(0)
                        fragment.mGameOverlayView?.hide()
                        fragment.hideShakePeople()
                    }
                }
            }
        }
        coroutineScope.launch {
            val requestCloseFlow = viewModel?.closeFlow ?: return@launch
            // If the manager has no mesh engine registered, the safe call skips initialize.
            requestCloseFlow.collect { action ->
                LogFacade.d(fragment.TAG, "observeMeshGame::meshActionRequestClose,$action")
                // The mesh engine unloads its game from the room.
                GameEngineManager.getEngine(MeshGameEngineImpl::class.java)?.initialize(fragment.context)
            }
        }
    }
}
