/*
 * Lets a GameEngine expose its ZegoEngineViewModel, which may be null.
 */
package game.engine.vmhost

import app.game.engine.GameEngine
import game.engine.viewmodel.ZegoEngineViewModel

interface GameEngineViewModelHost : GameEngine {
    val viewModel: ZegoEngineViewModel?
}
