package game.engine.vmhost

import app.game.engine.GameEngine2
import game.engine.viewmodel.ZegoEngineViewModel

interface GameEngineViewModelHost : GameEngine2 {
    /**
     * Gives engine code the view model that relays game actions.
     */
    val viewModel: ZegoEngineViewModel?
}
