/*
 * Lets subclasses share one app-wide coroutine scope instead of each creating its own.
 */
package app.game.engine

import app.game.util.GlobalScopeHolder
import kotlinx.coroutines.CoroutineScope

abstract class CoroutineScopeHolder {
    val scope: CoroutineScope = GlobalScopeHolder.scope
}
