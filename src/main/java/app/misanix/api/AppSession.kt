package app.misanix.api

import app.game.engine.GameEngine2
import app.misanix.vm.MisaNixGameEngineViewModel
import java.util.ArrayList

/**
 * Extends GameEngine2 and exposes the view model that carries web center actions.
 */
interface AppSession : GameEngine2 {
    fun getScope(): MisaNixGameEngineViewModel
    fun notifyUserSpeakChanged(e: ArrayList<String>)
}
