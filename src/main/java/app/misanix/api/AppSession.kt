package app.misanix.api

import app.game.engine.GameEngine
import app.misanix.vm.MisaNixGameEngineViewModel
import java.util.ArrayList

/**
 * Extends GameEngine and exposes the view model that carries web center actions.
 */
interface AppSession : GameEngine {
    fun getScope(): MisaNixGameEngineViewModel
    fun notifyUserSpeakChanged(e: ArrayList<String>)
}
