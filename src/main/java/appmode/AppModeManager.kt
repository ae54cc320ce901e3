package appmode

import app.event2.TeenModeManager
import app.session.AuthSession

/**
 * The mode the app runs in: preview for a guest who has not logged in, restricted while teen
 * mode is on.
 */
object AppModeManager {

    fun isPreviewMode(): Boolean = AuthSession.isVisitorMode()

    fun isRestrictedMode(): Boolean = TeenModeManager.isYoungMode()
}
