/*
 * Defines an engine's lifecycle: it is initialized once with a context, then attached with a start
 * bean.
 */
package app.game.engine

import android.content.Context
import app.game.bean.GameEngineStartBean

interface GameEngine {
    fun initialize(context: Context?)
    fun attach(bean: GameEngineStartBean)

}
