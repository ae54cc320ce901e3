/*
 * Adds nothing of its own, so its only behavior is what CoroutineScopeHolder provides.
 */
package game.engine.model

import app.game.engine.CoroutineScopeHolder

class GameEngineConfig : CoroutineScopeHolder() {

}
