package app.misanix.api

import app.game.engine.GameEngine
import app.misanix.vm.MisaNixGameEngineViewModel

/**
 * The MisaNix web-game engine as the game manager holds it: a GameEngine with its view model
 * scope and the room's speaking members handed on to the game.
 */
interface MisaNixListener : GameEngine {
    fun getScope(): MisaNixGameEngineViewModel

    fun notifyUserSpeakChanged(speakIds: ArrayList<String>)
}
