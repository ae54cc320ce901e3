package app.picker.source

import app.game.engine.GameEngine2
import mesh.viewmodel.MeshGameEngineViewModel

/**
 * Adds pageData to the GameEngine2 contract, so implementers must provide both.
 */
interface PageDataSource : GameEngine2 {

    val pageData: MeshGameEngineViewModel
}
