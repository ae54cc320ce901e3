/*
 * Popup contract: show a GuideBase within a coroutine scope, dismiss it, and suspendingly check
 * whether showing is allowed.
 */
package popup

import app.garden.guide.GuideBase
import kotlinx.coroutines.CoroutineScope

interface PopupView {
    val isShowing: Boolean
    var info: GuideBase?
    fun dismiss()
    fun show(scope: CoroutineScope, info: GuideBase, callback: (() -> Unit)?)
    suspend fun canShow(): Boolean
}
