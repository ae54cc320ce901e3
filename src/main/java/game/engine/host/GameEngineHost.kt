/*
 * Extends GameEngine with a configuration object and with init and release lifecycle calls, where
 * init takes an Android Context.
 */
package game.engine.host

import android.content.Context
import app.game.engine.GameEngine
import game.engine.model.GameEngineConfig

interface GameEngineHost : GameEngine {
    val config: GameEngineConfig
    fun init(context: Context)
    fun release()
}
