/*
 * Game engine contract that adds scene selection, readiness toggling, release and an optional
 * engine view model.
 */
package app.sud.view

import app.game.engine.GameEngine
import game.sud.vm.SudGameEngineViewModel

interface SudGameView : GameEngine {
    fun setSceneId(sceneId: String)
    val gameEngine: SudGameEngineViewModel?
    fun setReady(isReady: Boolean)
    fun release()
}
