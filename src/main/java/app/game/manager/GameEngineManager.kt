/*
 * Holds one fixed instance of each game engine and offers lookup by type. Call `init` first;
 * `setProvider` is meant to come after it, because `init` clears the shared room provider.
 */
package app.game.manager

import android.content.Context
import app.game.engine.GameEngine
import app.game.engine.GameRoomProvider
import app.game.provider.GameRoomProviderHolder
import com.quararo.game.game_engine_sud.SudGameEngineImpl
import com.cydanix.game.mesh.MeshGameEngineImpl as HqEngineImpl
import dalnonia.DalnoNiaEngineImpl
import misanix.engine.MisaNixGameEngineImpl

object GameEngineManager {
    val engines: List<GameEngine> =
        listOf(SudGameEngineImpl(), DalnoNiaEngineImpl(), HqEngineImpl(), MisaNixGameEngineImpl())


    /**
     * Runs each engine's `initialize` in list order, then sets the provider to null, so any
     * provider set before this call is dropped.
     */
    fun init(context: Context?) {
        engines.forEach {
            it.initialize(context)
        }
        // start without a room provider until one is set
        GameRoomProviderHolder.provider = null
    }


    fun <T : GameEngine> getEngine(engine: Class<T>): T? {
        // Returns the first engine whose class is `engine` or a subtype of it. It returns null
        // when none matches.
        return engines.firstOrNull { engine.isAssignableFrom(it.javaClass) } as? T
    }

    fun setProvider(provider: GameRoomProvider) {
        GameRoomProviderHolder.provider = provider
    }

}
