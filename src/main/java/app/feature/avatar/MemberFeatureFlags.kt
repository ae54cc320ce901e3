/*
 * Holds one shared logger, created once for the member avatar module.
 */
package app.feature.avatar

import app.log6.LogFacade
import app.log6.Logger

object MemberFeatureFlags {
    @JvmStatic
    val avatarFeature: Logger = LogFacade.newModule("feature:member:avatar")
}
