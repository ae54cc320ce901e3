/*
 * Provides a single main-thread scope that all `CoroutineScopeHolder` subclasses share.
 */
package app.game.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object GlobalScopeHolder {
    val scope: CoroutineScope = MainScope()
}
