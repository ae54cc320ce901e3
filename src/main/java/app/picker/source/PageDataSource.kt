package app.picker.source

import app.game.engine.GameEngine
import mesh.viewmodel.MeshGameEngineViewModel

/**
 * Adds pageData to the GameEngine contract, so implementers must provide both.
 */
interface PageDataSource : GameEngine {

    val pageData: MeshGameEngineViewModel
}
